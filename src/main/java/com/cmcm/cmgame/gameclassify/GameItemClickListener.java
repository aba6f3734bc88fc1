/*
 * On a tap, saves the game's id through GameRepository, which moves it to the front of the played
 * list. It then starts an ACTION_VIEW intent for the game's URL, using the item view's context.
 */
package com.cmcm.cmgame.gameclassify;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cmcm.cmgame.GameRepository;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

/**
 * Records the tapped game as played and opens its page.
 */
class GameItemClickListener implements View.OnClickListener {
    private final GameClassifyAdapter.GameGridViewHolder holder;
    private final GameInfo gameInfo;

    GameItemClickListener(GameClassifyAdapter.GameGridViewHolder holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onClick(View v) {
        // The id is saved before the activity starts, so it is recorded even if the start throws.
        GameRepository.addPlayedGame(gameInfo.getGameId());
        holder.itemView.getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(gameInfo.getGameUrl())));
    }
}
