/*
 * Writes a game-list event as one game_list line through ReportLog. The two shorter overloads fill
 * in the missing fields and end in the full one.
 */
package com.cmcm.cmgame.g;

import android.text.TextUtils;

import java.util.List;

/**
 * 游戏列表上报
 */
public class GameListReport {

    public void report(String gameName, int gameType, int rowIndex, String tags, String pageName,
            int columnIndex, int tabId, int recommendType, int position) {
        ReportLog.write("game_list", "gameName", gameName, "gameType", gameType,
                "rowIndex", rowIndex, "tags", tags, "pageName", pageName,
                "columnIndex", columnIndex, "tabId", tabId, "recommendType", recommendType,
                "position", position);
    }

    public void report(int recommendType, String gameName, int gameType, int rowIndex,
            String tags) {
        // Passes an empty page name, column 0 and position 0.
        report(recommendType, gameName, gameType, rowIndex, tags, "", 0, 0);
    }

    public void report(int recommendType, String gameName, int gameType, int rowIndex,
            String tags, String pageName, int columnIndex, int position) {
        // The arguments are reordered here: recommendType moves near the end, and tabId is always
        // 0 on this path.
        report(gameName, gameType, rowIndex, tags, pageName, columnIndex, 0, recommendType,
                position);
    }

    /**
     * The tags joined with commas; "" for null or none.
     */
    public static String joinTags(List<String> tags) {
        return tags == null ? "" : TextUtils.join(",", tags);
    }
}
