/*
 * Holds every tab; the list is null when the data gives none.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * 分类列表的全部标签页
 */
public class CmGameClassifyTabsInfo {
    private List<CmGameClassifyTabInfo> tabs;

    public List<CmGameClassifyTabInfo> getTabs() {
        return tabs;
    }
}
