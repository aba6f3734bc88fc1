/*
 * One played game, held by its id alone, as GameRepository stores it.
 */
package com.cmcm.cmgame.bean;

/**
 * 玩过的游戏
 */
public class PlayGameBean {
    private String gameId;

    public PlayGameBean(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
