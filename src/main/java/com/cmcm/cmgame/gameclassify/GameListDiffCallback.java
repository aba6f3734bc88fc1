package com.cmcm.cmgame.gameclassify;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;

import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;

import java.util.List;

/**
 * Nodes are the same item when their uuids match and the same content when their last-played
 * marks match. The change payload carries the new mark for the adapter's payload bind.
 */
public class GameListDiffCallback extends DiffUtil.Callback {
    private final List<GameClassifyNode> oldNodes;
    private final List<GameClassifyNode> newNodes;

    public GameListDiffCallback(List<GameClassifyNode> oldNodes, List<GameClassifyNode> newNodes) {
        this.oldNodes = oldNodes;
        this.newNodes = newNodes;
    }

    @Override
    public int getOldListSize() {
        return oldNodes.size();
    }

    @Override
    public int getNewListSize() {
        return newNodes.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldNodes.get(oldPosition).getUuid().equals(newNodes.get(newPosition).getUuid());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldNodes.get(oldPosition).isLastPlayed() == newNodes.get(newPosition).isLastPlayed();
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition) {
        Bundle payload = new Bundle();
        payload.putInt("key_show_last_play_game", newNodes.get(newPosition).isLastPlayed() ? 1 : 0);
        return payload;
    }
}
