/*
 * Runs under Robolectric as a host app would. It sets the app context and a feed id and copies any
 * given JSON data into the library's folder. For each tab it mounts a GameClassifyFragment in a
 * new activity, runs the main looper, and prints the laid-out rows and that tab's report lines.
 * Last, it gives the quit-recommendation ids to a QuitGameAdapter and prints the names shown. The
 * tall screen lets many rows be laid out, so more of them are printed.
 */
package com.cmcm.cmgame;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcm.cmgame.c.QuitGameAdapter;
import com.cmcm.cmgame.gameclassify.GameClassifyFragment;
import com.cmcm.cmgame.gameclassify.GameDataLoader;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.CmQuitRecommendInfo;
import com.cmcm.cmgame.h.ContextHolder;
import com.cmcm.cmgame.h.FileUtils;
import com.cmcm.cmgame.utils.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The example host app: shows each tab of the game list and the quit recommendations, and prints
 * what they show. Run it with: mvn -q test -Dtest=GameListExample [-Ddata=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class GameListExample {

    @Test
    public void run() throws IOException {
        // What a host app does at start.
        ContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        // The value GameListAdConfig.getGameListFeedId then returns for the list's ads.
        ConfigUtils.setValue("", "game_list_feed_id", "example-feed");

        // The .json files of the folder named by -Ddata are copied into FileUtils.getDataDir,
        // replacing files of the same name, before the tabs are first loaded.
        String data = System.getProperty("data");
        if (data != null) {
            File[] files = new File(data).listFiles();
            // listFiles gives null for a missing folder, which then copies nothing.
            for (File file : files != null ? files : new File[0]) {
                if (file.getName().endsWith(".json")) {
                    Files.copy(file.toPath(), new File(FileUtils.getDataDir(ContextHolder.getAppContext()),
                            file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }

        // GameClassifyTabs loads and caches the tabs; a null result prints no tabs.
        List<CmGameClassifyTabInfo> tabs = GameClassifyTabs.getTabList();
        for (int position = 0; tabs != null && position < tabs.size(); position++) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // The JSON names GameUISettingInfo's categoryTitleSize field; commitNow attaches the
            // fragment at once rather than later.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    GameClassifyFragment.newInstance(position, "{\"categoryTitleSize\":48}")).commitNow();
            // Runs the main-thread tasks queued so far, so layout and posted work are done before
            // the rows and logs are read.
            ShadowLooper.idleMainLooper();
            System.out.println("== Tab " + position + ": " + tabs.get(position).getName());
            RecyclerView list = activity.findViewById(R.id.cmgame_sdk_gameInfoClassifyView);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(describe(list.getChildAt(i)));
            }
            // Only this tab's lines show, because the log is cleared at the end of each tab.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gamesdk_report")) {
                System.out.println("report: " + item.msg);
            }
            ShadowLog.clear();
        }

        System.out.println("== Recommended on quit");
        List<String> gameIds = new ArrayList<>();
        // A null list counts as empty, so the quit list then shows no rows.
        List<CmQuitRecommendInfo.QuitRecommendItemBean> recommended = GameDataLoader.loadQuitRecommendList();
        for (CmQuitRecommendInfo.QuitRecommendItemBean item : recommended != null ? recommended
                : new ArrayList<CmQuitRecommendInfo.QuitRecommendItemBean>()) {
            gameIds.add(item.getGameId());
        }
        QuitGameAdapter adapter = new QuitGameAdapter();
        // Nothing is clicked in this run; the listener only shows how a host would receive the
        // game id.
        adapter.setClickListener(new QuitGameAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String gameId) {
                System.out.println("clicked " + gameId);
            }
        });
        adapter.setGameIds(gameIds);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView quitList = new RecyclerView(activity);
        quitList.setLayoutManager(new LinearLayoutManager(activity));
        quitList.setAdapter(adapter);
        activity.setContentView(quitList);
        // Lets the quit list lay out before its children are read.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < quitList.getChildCount(); i++) {
            TextView name = quitList.getChildAt(i).findViewById(R.id.cmgame_sdk_name_tv);
            System.out.println("  " + name.getText());
        }
    }

    /**
     * Tells a row's kind by the views it holds: a title view means a section title, a game-name
     * view means a game cell, and anything else is read as an ad. Example: a game row prints its
     * name and online count, plus "[last played]" when its tips view is visible.
     */
    private static String describe(View row) {
        TextView title = row.findViewById(R.id.cmgame_sdk_tvTitle);
        if (title != null) {
            return "# " + title.getText();
        }
        TextView name = row.findViewById(R.id.cmgame_sdk_gameNameTv);
        if (name != null) {
            TextView online = row.findViewById(R.id.cmgame_sdk_onlineNumTv);
            // The tips view's visibility is printed as the last-played mark.
            boolean tip = row.findViewById(R.id.cmgame_sdk_tipsView).getVisibility() == View.VISIBLE;
            return "  " + name.getText() + "  " + online.getText() + (tip ? "  [last played]" : "");
        }
        return "  [ad] " + ((TextView) row.findViewById(R.id.cmgame_sdk_ad_title)).getText();
    }
}
