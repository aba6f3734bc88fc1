package com.cmcm.cmgame;

import com.cmcm.cmgame.gameclassify.GameDataLoader;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

import java.util.List;

/**
 * The tabs of GameDataLoader.loadClassifyTabsInfo(), loaded on the first call.
 */
public class GameClassifyTabs {
    private static CmGameClassifyTabsInfo tabsInfo;

    /**
     * Null when there are no tabs.
     */
    public static synchronized List<CmGameClassifyTabInfo> getTabList() {
        if (tabsInfo == null) {
            tabsInfo = GameDataLoader.loadClassifyTabsInfo();
        }
        return tabsInfo != null ? tabsInfo.getTabs() : null;
    }
}
