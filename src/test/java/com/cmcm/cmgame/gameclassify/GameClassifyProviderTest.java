/*
 * Checks how GameClassifyProvider turns a tab's categories into a flat list of title and game
 * nodes, and how sortByPlayed reorders each section by a played list. Sorting runs on copies made
 * by createSortedProvider, so the nodes a list already shows keep their order and last-played
 * marks. The second test feeds diff payloads from GameListDiffCallback into a real view holder
 * from the first tab page.
 */
package com.cmcm.cmgame.gameclassify;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class GameClassifyProviderTest {

    @Before
    public void setUp() {
        TabPages.startHost();
    }

    /**
     * Wraps ids as played records in the given order; the assertions below treat the first id as
     * the latest played.
     */
    private static List<PlayGameBean> played(String... gameIds) {
        List<PlayGameBean> games = new ArrayList<>();
        for (String gameId : gameIds) {
            games.add(new PlayGameBean(gameId));
        }
        return games;
    }

    /**
     * Each node as its game id or title, with "*" after a game marked last played.
     */
    private static List<String> describe(List<GameClassifyNode> nodes) {
        List<String> described = new ArrayList<>();
        for (GameClassifyNode node : nodes) {
            // Type 1 is read as a title node, whose title is used; any other type is read as a
            // game node.
            described.add(node.getType() == 1 ? node.getTitle()
                    : node.getGameInfo().getGameId() + (node.isLastPlayed() ? "*" : ""));
        }
        return described;
    }

    @Test
    public void sortByPlayedMovesPlayedGamesFirstInEachSectionAndMarksTheLatest() {
        // Section A holds an id matching no game and B holds qie; neither becomes a node, so each
        // section shows three games.
        GameClassifyProvider provider = new GameClassifyProvider(new Gson().fromJson(
                "{\"categoryList\":[{\"id\":\"a\",\"title\":\"A\",\"gameIdList\":"
                        + "[\"2048\",\"unknown\",\"paopaolong\",\"tiaoyitiao\"]},"
                        + "{\"id\":\"b\",\"title\":\"B\",\"gameIdList\":[\"tiaoyitiao\",\"qie\","
                        + "\"shuiguoqie\",\"2048\"]}]}", CmGameClassifyTabInfo.class));
        List<GameClassifyNode> shown = provider.getNodes();

        // sortByPlayed changes the copy's own order in place and returns its nodes, so getNodes on
        // sorted reflects the first sort.
        GameClassifyProvider sorted = provider.createSortedProvider();
        sorted.sortByPlayed(played("paopaolong"));
        // Trace for A: the played ids present are tiaoyitiao and then 2048, so they go first in
        // that order, paopaolong follows, and only tiaoyitiao, the first played id, is marked.
        List<GameClassifyNode> resorted = sorted.createSortedProvider()
                .sortByPlayed(played("tiaoyitiao", "shuiguoqie", "2048"));

        assertEquals(Arrays.asList("A", "tiaoyitiao*", "2048", "paopaolong",
                "B", "tiaoyitiao*", "shuiguoqie", "2048"), describe(resorted));
        // The second copy's sort leaves sorted untouched: in A paopaolong leads and is marked,
        // while B holds no played game and keeps its order.
        assertEquals(Arrays.asList("A", "paopaolong*", "2048", "tiaoyitiao",
                "B", "tiaoyitiao", "shuiguoqie", "2048"), describe(sorted.getNodes()));
        // The shown nodes keep their order and marks, and the copies their uuids.
        assertEquals(Arrays.asList("A", "2048", "paopaolong", "tiaoyitiao",
                "B", "tiaoyitiao", "shuiguoqie", "2048"), describe(shown));
        // Index 3 of the shown list and index 1 of the resorted copy are the same game, tiaoyitiao
        // in A, so copies keep each node's uuid.
        assertEquals(shown.get(3).getUuid(), resorted.get(1).getUuid());
    }

    @Test
    public void diffPayloadBindShowsAndClearsTheLastPlayedTip() {
        RecyclerView list = TabPages.list(TabPages.show(0, null));
        GameClassifyAdapter adapter = (GameClassifyAdapter) list.getAdapter();
        // Two default nodes differ only in the last-played flag, so the diff reports changed
        // contents and its payload carries the flag.
        GameClassifyNode oldNode = new GameClassifyNode();
        GameClassifyNode newNode = new GameClassifyNode();
        newNode.setLastPlayed(true);
        GameListDiffCallback diff = new GameListDiffCallback(Collections.singletonList(oldNode),
                Collections.singletonList(newNode));
        // Position 2 is a game cell of the first section, so it has a tip view to toggle.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        View tip = holder.itemView.findViewById(R.id.cmgame_sdk_tipsView);

        assertEquals(false, diff.areContentsTheSame(0, 0));
        // The payload is passed in a one-item list, the form RecyclerView uses for partial binds.
        adapter.onBindViewHolder(holder, 2, Collections.singletonList(diff.getChangePayload(0, 0)));
        assertEquals(View.VISIBLE, tip.getVisibility());

        // Swapping old and new yields the opposite payload, a Bundle that hides the tip again.
        Bundle cleared = (Bundle) new GameListDiffCallback(Collections.singletonList(newNode),
                Collections.singletonList(oldNode)).getChangePayload(0, 0);
        adapter.onBindViewHolder(holder, 2, Collections.<Object>singletonList(cleared));
        assertEquals(View.GONE, tip.getVisibility());
    }
}
