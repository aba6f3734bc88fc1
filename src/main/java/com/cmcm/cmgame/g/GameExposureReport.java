/*
 * Writes a game's exposure as one game_exposure line through ReportLog, after
 * GameListReport.joinTags joins the tags with commas. Callers share the one instance that
 * getInstance returns.
 */
package com.cmcm.cmgame.g;

import java.util.List;

/**
 * 游戏曝光上报
 */
public class GameExposureReport {
    private static final GameExposureReport instance = new GameExposureReport();

    public static GameExposureReport getInstance() {
        return instance;
    }

    public void report(String gameId, List<String> tags, String from, String pageName,
            String pageId, int gameType, int rowIndex) {
        ReportLog.write("game_exposure", "gameId", gameId,
                "tags", GameListReport.joinTags(tags), "from", from,
                "pageName", pageName, "pageId", pageId, "gameType", gameType,
                "rowIndex", rowIndex);
    }
}
