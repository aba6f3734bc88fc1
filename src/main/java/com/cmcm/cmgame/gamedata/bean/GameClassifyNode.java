/*
 * A mutable row that GameClassifyProvider fills through setters. Only title rows get a title and
 * only game rows a GameInfo. The uuid follows a row through sorts and copies, and lastPlayed marks
 * the most recently played game.
 */
package com.cmcm.cmgame.gamedata.bean;

/**
 * One row of the classified list: type 1 is a section title, 2 a game and 3 a feed ad.
 */
public class GameClassifyNode {
    private int type;
    private String title;
    private String categoryId;
    /**
     * GameListDiffCallback treats two rows as the same item when their uuids match.
     */
    private String uuid;
    private GameInfo gameInfo;
    /**
     * The only field GameListDiffCallback compares for content, so a change here gives a payload
     * bind.
     */
    private boolean lastPlayed;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public boolean isLastPlayed() {
        return lastPlayed;
    }

    public void setLastPlayed(boolean lastPlayed) {
        this.lastPlayed = lastPlayed;
    }
}
