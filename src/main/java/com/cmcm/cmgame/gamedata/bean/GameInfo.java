/*
 * A game's data as parsed from the loaded SDK info, read only through getters. gameId is the key
 * that GameInfoStore, the played list and the sorting all match on.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * 游戏信息
 */
public class GameInfo {
    private String gameId;
    private String name;
    private String iconUrl;
    private String iconUrlSquare;
    private List<String> typeTagList;
    /**
     * The page that plays the game.
     */
    private String gameUrl;

    public String getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlSquare() {
        return iconUrlSquare;
    }

    public List<String> getTypeTagList() {
        return typeTagList;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
