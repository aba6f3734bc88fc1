package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/**
 * 一个标签页：名称和它的分类
 */
public class CmGameClassifyTabInfo {
    private String name;
    private List<CategoryInfo> categoryList;

    public String getName() {
        return name;
    }

    public List<CategoryInfo> getCategoryList() {
        return categoryList;
    }

    /**
     * One section of the tab: its id, its title and the ids of its games in order.
     */
    public static class CategoryInfo {
        private String id;
        private String title;
        private List<String> gameIdList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getGameIdList() {
            return gameIdList;
        }
    }
}
