package com.cmcm.cmgame.gameclassify;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * On Robolectric's default screen, the first rows of the first tab are on screen and the rest
 * below it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExposureTest {

    @Before
    public void setUp() {
        TabPages.startHost();
    }

    private static List<String> exposures() {
        return TabPages.reports("game_list gameName=");
    }

    @Test
    public void cellsOnScreenReportOnceWhenScrollingRests() {
        RecyclerView list = TabPages.list(TabPages.show(0, null));
        // Each bound cell reports its show through reportShow, without tab id.
        assertTrue(exposures().contains("game_list gameName=跳一跳 gameType=1 rowIndex=1 tags=休闲"
                + " pageName=热门推荐 columnIndex=0 tabId=0 recommendType=3 position=1"));
        int shows = exposures().size();
        int gameExposures = TabPages.reports("game_exposure").size();
        assertEquals(shows, gameExposures);

        list.smoothScrollBy(0, 1);
        TabPages.settle(1000);
        List<String> onScreen = exposures().subList(shows, exposures().size());
        assertTrue(onScreen.contains("game_list gameName=中国象棋 gameType=1 rowIndex=3 tags=棋牌"
                + " pageName=最近上新 columnIndex=0 tabId=2 recommendType=3 position=1"));
        assertEquals(2, TabPages.reports("game_exposure gameId=zhongguoxiangqi tags=棋牌 from=hp_list"
                + " pageName=最近上新 pageId=v2 gameType=1 rowIndex=3").size());
        assertFalse(onScreen.toString().contains("更多好玩"));

        list.smoothScrollBy(0, 1);
        TabPages.settle(1000);
        assertEquals(shows + onScreen.size(), exposures().size());

        list.smoothScrollBy(0, list.getChildAt(1).getHeight() * 2);
        TabPages.settle(1000);
        assertTrue(exposures().contains("game_list gameName=跳一跳 gameType=1 rowIndex=1 tags=休闲"
                + " pageName=更多好玩 columnIndex=0 tabId=2 recommendType=3 position=1"));

        // A page at a time down to the bottom and back to the top: the first games come to
        // holders that reported others, and report again.
        String first = "game_list gameName=跳一跳 gameType=1 rowIndex=1 tags=休闲 pageName=热门推荐"
                + " columnIndex=0 tabId=2 recommendType=3 position=1";
        int firstReports = Collections.frequency(exposures(), first);
        for (int i = 0; i < 6; i++) {
            list.smoothScrollBy(0, i < 3 ? list.getHeight() : -list.getHeight());
            TabPages.settle(1000);
        }
        assertEquals(firstReports + 1, Collections.frequency(exposures(), first));
    }
}
