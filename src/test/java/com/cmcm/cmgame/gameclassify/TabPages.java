package com.cmcm.cmgame.gameclassify;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.c.ExposureListenerManager;
import com.cmcm.cmgame.h.ContextHolder;
import com.cmcm.cmgame.utils.ConfigUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shows tab pages as a host app does, and reads what they show and report.
 */
final class TabPages {

    /**
     * What a host sets at start; no feed ad id, so no ad rows unless a test sets one.
     */
    static void startHost() {
        ContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        ExposureListenerManager.getInstance().clearListeners();
        for (String key : new String[] {"game_list_ad_switch", "game_list_sort_switch",
                "hot_game_list_ad_switch", "new_game_list_ad_switch", "more_game_list_ad_switch"}) {
            ConfigUtils.setValue("", key, true);
        }
        ConfigUtils.setValue("", "game_list_feed_id", "");
        ConfigUtils.setValue("", "more_game_list_ad_interval", 2);
    }

    static ActivityController<FragmentActivity> show(int tabPosition, String uiSettingJson) {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameClassifyFragment.newInstance(tabPosition, uiSettingJson))
                .commitNow();
        settle(100);
        return controller;
    }

    static RecyclerView list(ActivityController<FragmentActivity> controller) {
        return controller.get().findViewById(R.id.cmgame_sdk_gameInfoClassifyView);
    }

    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The rows laid out, in order: a title's text, a game's name, "ad: " and an ad's title.
     */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.cmgame_sdk_tvTitle);
            TextView name = row.findViewById(R.id.cmgame_sdk_gameNameTv);
            TextView ad = row.findViewById(R.id.cmgame_sdk_ad_title);
            rows.add(title != null ? title.getText().toString()
                    : name != null ? name.getText().toString() : "ad: " + ad.getText());
        }
        return rows;
    }

    /**
     * The report records written so far whose name and fields start with the given text.
     */
    static List<String> reports(String prefix) {
        List<String> records = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("gamesdk_report")) {
            if (item.msg.startsWith(prefix)) {
                records.add(item.msg);
            }
        }
        return records;
    }
}
