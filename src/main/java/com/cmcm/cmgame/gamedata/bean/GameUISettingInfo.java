package com.cmcm.cmgame.gamedata.bean;

/**
 * 游戏列表界面设置。-1 keeps the layout's own value.
 */
public class GameUISettingInfo {
    /**
     * Section title size in pixels.
     */
    private float categoryTitleSize = -1;
    private int categoryTitleColor = -1;

    public float getCategoryTitleSize() {
        return categoryTitleSize;
    }

    public int getCategoryTitleColor() {
        return categoryTitleColor;
    }
}
