/*
 * Builds a map from game id to GameInfo from the loaded SDK info on the first lookup, then answers
 * every lookup from it. findGame is synchronized, so two threads can't build the map at once.
 */
package com.cmcm.cmgame;

import com.cmcm.cmgame.gameclassify.GameDataLoader;
import com.cmcm.cmgame.gamedata.bean.CmGameSdkInfo;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The games of GameDataLoader.loadGameSdkInfo() by id, loaded on the first lookup.
 */
public class GameInfoStore {
    private static Map<String, GameInfo> games;

    public static synchronized GameInfo findGame(String gameId) {
        if (games == null) {
            // The map is set before loading, so a null or empty load still counts as done and is
            // never retried; every lookup then gives null.
            games = new HashMap<>();
            CmGameSdkInfo sdkInfo = GameDataLoader.loadGameSdkInfo();
            if (sdkInfo != null && sdkInfo.getGameList() != null) {
                for (GameInfo gameInfo : sdkInfo.getGameList()) {
                    // When two games share an id, the later one replaces the earlier one.
                    games.put(gameInfo.getGameId(), gameInfo);
                }
            }
        }
        return games.get(gameId);
    }
}
