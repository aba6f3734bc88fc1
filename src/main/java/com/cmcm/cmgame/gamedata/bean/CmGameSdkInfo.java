/*
 * Holds every game that GameInfoStore indexes by id; may be null.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * 游戏列表数据
 */
public class CmGameSdkInfo {
    private List<GameInfo> gameList;

    public List<GameInfo> getGameList() {
        return gameList;
    }
}
