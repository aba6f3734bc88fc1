/*
 * Checks where feed ad rows go in the classify list and what they report, with the feed code id
 * set to feed-1 after the host starts. TTAdNative answers at once with ads titled "Ad " plus the
 * code id, so each ad row reads "ad: Ad feed-1". ConfigUtils switches turn list ads off as a whole
 * or per section, and the interval sets how many game rows of three come between ads in the last
 * section.
 */
package com.cmcm.cmgame.gameclassify;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cmcm.cmgame.GameInfoClassifyView;
import com.cmcm.cmgame.GameRepository;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.utils.ConfigUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GameListAdTest {
    /**
     * The text rows() gives an ad row, built from TTFeedAd.getTitle for slot feed-1.
     */
    private static final String AD = "ad: Ad feed-1";

    @Before
    public void setUp() {
        TabPages.startHost();
        // Set after startHost, which empties the feed id, so every test here starts with ads on.
        ConfigUtils.setValue("", "game_list_feed_id", "feed-1");
    }

    @Test
    public void feedAdRowsLoadShowAndReport() {
        RecyclerView list = TabPages.list(TabPages.show(0, null));

        // One ad closes each of the first two sections; with the interval at 2, the last section's
        // ad follows its second row of three games, so six games, the ad, then the last three.
        assertEquals(Arrays.asList("热门推荐", "跳一跳", "开心消消乐", "贪吃蛇大作战", AD,
                "最近上新", "泡泡龙", "飞机大战", "中国象棋", AD,
                "更多好玩", "跳一跳", "开心消消乐", "贪吃蛇大作战", "泡泡龙", "飞机大战", "中国象棋", AD,
                "2048", "跑酷勇士", "切水果"), TabPages.rows(list));
        // Child 4 is the first ad row, and its description comes from TTFeedAd.getDescription.
        TextView desc = list.getChildAt(4).findViewById(R.id.cmgame_sdk_ad_desc);
        assertEquals("Feed ad of slot feed-1", desc.getText().toString());
        // Three status 1 records, one per ad row; the trailing space keeps the prefix from
        // matching longer status numbers.
        assertEquals(3, TabPages.reports("ad_event appId= adPositionId=feed-1 appName= status=1 ").size());

        // Clicking the ad image writes one status 2 record with the slot's descriptions, compared
        // in full.
        list.getChildAt(4).findViewById(R.id.cmgame_sdk_flow_ad_image).performClick();
        assertEquals(Arrays.asList("ad_event appId= adPositionId=feed-1 appName= status=2"
                        + " groupDesc=游戏列表信息流 subDesc= positionDesc=游戏列表信息流 slotDesc=今日头条"),
                TabPages.reports("ad_event appId= adPositionId=feed-1 appName= status=2"));
    }

    @Test
    public void sortedTabKeepsItsAdRowsWhenTheResumeRefreshFindsNoChange() {
        // Playing tanchishe makes tab 0 open sorted; three status 1 records after the refresh at
        // 450 ms show its ads were not shown again.
        GameRepository.addPlayedGame("tanchishe");
        TabPages.show(0, null);
        TabPages.settle(450);

        assertEquals(3, TabPages.reports("ad_event appId= adPositionId=feed-1 appName= status=1 ").size());
    }

    @Test
    public void noAdRowsWhenTheListAdSwitchIsOff() {
        // With the list-wide switch off, only the 18 title and game rows appear and no ad event is
        // written.
        ConfigUtils.setValue("", "game_list_ad_switch", false);

        RecyclerView list = TabPages.list(TabPages.show(0, null));

        assertEquals(18, list.getChildCount());
        assertEquals(0, TabPages.reports("ad_event").size());
    }

    @Test
    public void newSectionFirstPlacesAdsAfterBothLeadingSectionsAndEveryIntervalRows() {
        // Interval 1 puts an ad after every row of three in the last section, including a short
        // final row.
        ConfigUtils.setValue("", "more_game_list_ad_interval", 1);
        GameInfoClassifyView list = (GameInfoClassifyView) TabPages.list(TabPages.show(0, null));

        // The new section comes first and the hot one second, and each ends with an ad; the last
        // section's seven games make rows of 3, 3 and 1, each followed by an ad.
        list.bindTabInfo(new Gson().fromJson("{\"categoryList\":["
                + "{\"id\":\"n\",\"title\":\"最近上新\",\"gameIdList\":[\"2048\",\"paopaolong\"]},"
                + "{\"id\":\"h\",\"title\":\"热门推荐\",\"gameIdList\":[\"tiaoyitiao\",\"xiaoxiaole\","
                + "\"tanchishe\",\"feijidazhan\"]},{\"id\":\"m\",\"title\":\"更多好玩\",\"gameIdList\":"
                + "[\"2048\",\"paopaolong\",\"tiaoyitiao\",\"xiaoxiaole\",\"tanchishe\",\"feijidazhan\","
                + "\"shuiguoqie\"]}]}", CmGameClassifyTabInfo.class));
        TabPages.settle(100);

        assertEquals(Arrays.asList("最近上新", "2048", "泡泡龙", AD,
                "热门推荐", "跳一跳", "开心消消乐", "贪吃蛇大作战", "飞机大战", AD,
                "更多好玩", "2048", "泡泡龙", "跳一跳", AD, "开心消消乐", "贪吃蛇大作战", "飞机大战", AD,
                "切水果", AD), TabPages.rows(list));
    }

    @Test
    public void hotSectionFirstWithItsAdAndTheMoreAdsSwitchedOff() {
        // With the hot and more switches off, only the new section keeps its ad, so the list holds
        // exactly one.
        ConfigUtils.setValue("", "hot_game_list_ad_switch", false);
        ConfigUtils.setValue("", "more_game_list_ad_switch", false);

        RecyclerView list = TabPages.list(TabPages.show(0, null));

        assertEquals(Arrays.asList("热门推荐", "跳一跳", "开心消消乐", "贪吃蛇大作战",
                "最近上新", "泡泡龙", "飞机大战", "中国象棋", AD, "更多好玩"),
                TabPages.rows(list).subList(0, 10));
        assertEquals(1, Collections.frequency(TabPages.rows(list), AD));
    }
}
