package com.cmcm.cmgame.gameclassify;

import com.cmcm.cmgame.GameInfoStore;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The nodes of one tab: each section's title node followed by its game nodes.
 */
public class GameClassifyProvider {
    private List<GameClassifyNode> nodes = new ArrayList<>();

    private GameClassifyProvider() {
    }

    public GameClassifyProvider(CmGameClassifyTabInfo tabInfo) {
        if (tabInfo.getCategoryList() == null) {
            return;
        }
        for (CmGameClassifyTabInfo.CategoryInfo category : tabInfo.getCategoryList()) {
            GameClassifyNode titleNode = newNode(1, category.getId());
            titleNode.setTitle(category.getTitle());
            nodes.add(titleNode);
            if (category.getGameIdList() == null) {
                continue;
            }
            // Ids that GameInfoStore doesn't know are skipped.
            for (String gameId : category.getGameIdList()) {
                GameInfo gameInfo = GameInfoStore.findGame(gameId);
                if (gameInfo != null) {
                    GameClassifyNode gameNode = newNode(2, category.getId());
                    gameNode.setGameInfo(gameInfo);
                    nodes.add(gameNode);
                }
            }
        }
    }

    private static GameClassifyNode newNode(int type, String categoryId) {
        GameClassifyNode node = new GameClassifyNode();
        node.setType(type);
        node.setCategoryId(categoryId);
        node.setUuid(UUID.randomUUID().toString());
        return node;
    }

    /**
     * A new list each call, so what the adapter inserts never enters the provider.
     */
    public List<GameClassifyNode> getNodes() {
        return new ArrayList<>(nodes);
    }

    public boolean isSortEnabled() {
        return ConfigUtils.getValue("", "game_list_sort_switch", true);
    }

    /**
     * A provider holding copies of these nodes with the same uuids, so marks set on the copies
     * leave the shown nodes as they are.
     */
    public GameClassifyProvider createSortedProvider() {
        GameClassifyProvider provider = new GameClassifyProvider();
        for (GameClassifyNode node : nodes) {
            GameClassifyNode copy = new GameClassifyNode();
            copy.setType(node.getType());
            copy.setCategoryId(node.getCategoryId());
            copy.setUuid(node.getUuid());
            copy.setTitle(node.getTitle());
            copy.setGameInfo(node.getGameInfo());
            copy.setLastPlayed(node.isLastPlayed());
            provider.nodes.add(copy);
        }
        return provider;
    }

    /**
     * Inside each section the played games move to the front, most recent first; the rest keep
     * their order. Only the most recently played game is marked lastPlayed.
     */
    public List<GameClassifyNode> sortByPlayed(List<PlayGameBean> playedGames) {
        String lastGameId = playedGames.isEmpty() ? null : playedGames.get(0).getGameId();
        List<GameClassifyNode> sorted = new ArrayList<>();
        List<GameClassifyNode> section = new ArrayList<>();
        for (GameClassifyNode node : nodes) {
            if (node.getType() == 1) {
                addSortedSection(sorted, section, playedGames);
                sorted.add(node);
            } else {
                section.add(node);
            }
            node.setLastPlayed(node.getGameInfo() != null
                    && node.getGameInfo().getGameId().equals(lastGameId));
        }
        addSortedSection(sorted, section, playedGames);
        nodes = sorted;
        return getNodes();
    }

    private static void addSortedSection(List<GameClassifyNode> sorted,
            List<GameClassifyNode> section, List<PlayGameBean> playedGames) {
        for (PlayGameBean played : playedGames) {
            for (int i = 0; i < section.size(); i++) {
                GameInfo gameInfo = section.get(i).getGameInfo();
                if (gameInfo != null && gameInfo.getGameId().equals(played.getGameId())) {
                    sorted.add(section.remove(i--));
                }
            }
        }
        sorted.addAll(section);
        section.clear();
    }
}
