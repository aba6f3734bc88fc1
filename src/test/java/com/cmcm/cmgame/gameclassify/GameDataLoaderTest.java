/*
 * Checks that GameDataLoader reads the classify tabs, the game list and the quit-recommend list
 * from JSON files in the app data directory, and falls back to packaged assets when a file is
 * missing, empty, not JSON or holds an empty list. ContextHolder is set first, since the data
 * directory is taken from the application context.
 */
package com.cmcm.cmgame.gameclassify;

import com.cmcm.cmgame.h.ContextHolder;
import com.cmcm.cmgame.h.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GameDataLoaderTest {

    @Before
    public void setUp() {
        ContextHolder.setAppContext(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes the JSON as UTF-8 over any earlier file of that name; try-with-resources closes the
     * stream even if the write fails.
     */
    private static void save(String fileName, String json) throws IOException {
        File dir = FileUtils.getDataDir(ContextHolder.getAppContext());
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(json.getBytes("UTF-8"));
        }
    }

    @Test
    public void loadsTheSavedFilesFirst() throws IOException {
        save("cmgamenet_classify_info.json",
                "{\"tabs\":[{\"name\":\"saved\",\"categoryList\":[]}]}");
        save("cmgamenetinfo.json", "{\"gameList\":[{\"gameId\":\"g1\",\"name\":\"Saved game\"}]}");
        save("cmgamenet_quit_recommend_info.json", "[{\"gameId\":\"g1\"},{\"gameId\":\"g2\"}]");

        assertEquals("saved", GameDataLoader.loadClassifyTabsInfo().getTabs().get(0).getName());
        assertEquals("Saved game", GameDataLoader.loadGameSdkInfo().getGameList().get(0).getName());
        assertEquals("g2", GameDataLoader.loadQuitRecommendList().get(1).getGameId());
    }

    @Test
    public void fallsBackToTheBundledAssets() throws IOException {
        // With no saved file, the packaged tab list, two tabs long, is used.
        assertEquals(2, GameDataLoader.loadClassifyTabsInfo().getTabs().size());
        // An empty file, text that is not JSON and JSON with no tabs each count as unusable, and
        // each falls back to the packaged first tab.
        for (String unusable : new String[] {"", "not json", "{\"tabs\":[]}"}) {
            save("cmgamenet_classify_info.json", unusable);
            assertEquals(unusable, "推荐",
                    GameDataLoader.loadClassifyTabsInfo().getTabs().get(0).getName());
        }
        // An empty game list and an empty recommend array fall back the same way: to nine packaged
        // games and a recommend list led by tiaoyitiao.
        save("cmgamenetinfo.json", "{\"gameList\":[]}");
        assertEquals(9, GameDataLoader.loadGameSdkInfo().getGameList().size());
        save("cmgamenet_quit_recommend_info.json", "[]");
        assertEquals("tiaoyitiao", GameDataLoader.loadQuitRecommendList().get(0).getGameId());
    }
}
