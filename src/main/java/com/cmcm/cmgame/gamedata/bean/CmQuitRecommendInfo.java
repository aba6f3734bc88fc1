/*
 * Holds the item type of the quit-recommendation list; each item names one game by id.
 */
package com.cmcm.cmgame.gamedata.bean;

/**
 * 退出推荐数据
 */
public class CmQuitRecommendInfo {

    public static class QuitRecommendItemBean {
        private String gameId;

        public String getGameId() {
            return gameId;
        }
    }
}
