package com.cmcm.cmgame.gameclassify;

import com.cmcm.cmgame.utils.ConfigUtils;

/**
 * Feed-ad settings of the game list, which the host app sets with ConfigUtils.setValue.
 */
public class GameListAdConfig {

    public static String getGameListFeedId() {
        return ConfigUtils.getValue("", "game_list_feed_id", "");
    }

    public static boolean isHotGameListAdEnabled() {
        return ConfigUtils.getValue("", "hot_game_list_ad_switch", true);
    }

    public static boolean isNewGameListAdEnabled() {
        return ConfigUtils.getValue("", "new_game_list_ad_switch", true);
    }

    public static boolean isMoreGameListAdEnabled() {
        return ConfigUtils.getValue("", "more_game_list_ad_switch", true);
    }

    /**
     * Game rows of the more-games section between two ads.
     */
    public static int getMoreGameAdInterval() {
        return ConfigUtils.getValue("", "more_game_list_ad_interval", 2);
    }
}
