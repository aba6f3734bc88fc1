/*
 * Shows classify tab pages through TabPages on a tall screen and checks titles, game cells,
 * styling taken from the ui setting JSON, clicks, and reordering by played games. Each test starts
 * the host afresh in setUp. Played games are kept in GameRepository, which one test fills by
 * clicking a cell and another by adding ids directly.
 */
package com.cmcm.cmgame.gameclassify;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.GameInfoClassifyView;
import com.cmcm.cmgame.GameRepository;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 3000dp height fits all eighteen rows of tab 0, three titles and fifteen games, so rows()
 * reads every one without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GameClassifyFragmentTest {

    @Before
    public void setUp() {
        TabPages.startHost();
    }

    @Test
    public void tabPageShowsSectionsAndGameCellsThreeToARow() {
        // The ui setting asks for a title size of 40 and color -65536, which as an ARGB int is
        // 0xFFFF0000, the opaque red checked below.
        RecyclerView list = TabPages.list(TabPages.show(0,
                "{\"categoryTitleSize\":40,\"categoryTitleColor\":-65536}"));

        assertEquals(Arrays.asList("热门推荐", "跳一跳", "开心消消乐", "贪吃蛇大作战",
                "最近上新", "泡泡龙", "飞机大战", "中国象棋",
                "更多好玩", "跳一跳", "开心消消乐", "贪吃蛇大作战", "泡泡龙", "飞机大战", "中国象棋",
                "2048", "跑酷勇士", "切水果"), TabPages.rows(list));
        TextView title = list.getChildAt(0).findViewById(R.id.cmgame_sdk_tvTitle);
        // The size comes back as exactly 40f from getTextSize, which reports pixels.
        assertEquals(40f, title.getTextSize(), 0f);
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        // One row of three cells side by side, then the next title below them.
        View first = list.getChildAt(1), third = list.getChildAt(3);
        // Children 1 to 3 are the first section's three games: the first and third share a top,
        // the third sits to the right, and child 4, the next title, starts at or below them.
        assertEquals(first.getTop(), third.getTop());
        assertTrue(third.getLeft() > list.getChildAt(2).getLeft());
        assertTrue(list.getChildAt(4).getTop() >= first.getBottom());

        TextView online = first.findViewById(R.id.cmgame_sdk_onlineNumTv);
        // The online count's digits vary, so only the shape is matched: five digits and the fixed
        // suffix.
        assertTrue(online.getText().toString().matches("\\d{5}人在玩"));
        ImageView icon = first.findViewById(R.id.cmgame_sdk_gameIconIv);
        // Until a real icon arrives the cell shows the default loading drawable, identified by the
        // resource id its bitmap was created from.
        assertEquals(R.drawable.cmgame_sdk_default_loading_game,
                shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void playedGameStandsFirstInItsSectionWithTheOnlyTip() {
        ActivityController<FragmentActivity> controller = TabPages.show(0, null);
        RecyclerView list = TabPages.list(controller);
        // Child 3 is the third game of the first section; its click starts an ACTION_VIEW intent
        // for the game's url and records tanchishe as played.
        list.getChildAt(3).performClick();

        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/game/tanchishe", started.getDataString());
        assertEquals("tanchishe", GameRepository.getPlayedGames().get(0).getGameId());

        // Going through pause, stop and resume, then idling 450 ms of main-looper time, lets the
        // reordering land before rows are read.
        controller.pause().stop().resume();
        TabPages.settle(450);
        assertEquals(Arrays.asList("热门推荐", "贪吃蛇大作战", "跳一跳", "开心消消乐"),
                TabPages.rows(list).subList(0, 4));
        // The played game also leads the third section: after the reorder, index 8 is that
        // section's title and index 9 its first game.
        assertEquals("贪吃蛇大作战", TabPages.rows(list).get(9));
        // Only rows with a tip view are checked, as title rows have none; the tip must be visible
        // on rows 1 and 9 and nowhere else.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tip = list.getChildAt(i).findViewById(R.id.cmgame_sdk_tipsView);
            if (tip != null) {
                assertEquals("row " + i, i == 1 || i == 9, tip.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void newlyShownTabComesSortedByPlayedGames() {
        // Added in this order, 2048 is the latest played and comes first, paopaolong second; tab 1
        // is shown afterwards, so its first draw is already sorted.
        GameRepository.addPlayedGame("paopaolong");
        GameRepository.addPlayedGame("2048");

        RecyclerView list = TabPages.list(TabPages.show(1, null));

        assertEquals(Arrays.asList("益智消除", "2048", "泡泡龙", "开心消消乐", "中国象棋"),
                TabPages.rows(list));
        ImageView tip = list.getChildAt(1).findViewById(R.id.cmgame_sdk_tipsView);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertNotNull(tip.getDrawable());

        ((GameInfoClassifyView) list).bindTabInfo(new CmGameClassifyTabInfo());
        TabPages.settle(100);
        assertEquals(0, list.getChildCount());
    }
}
