/*
 * Adapter for a horizontal list of recommended games given only by id. Each id is resolved through
 * GameInfoStore when its row is bound, and the row shows that game's square icon and name; a tap
 * hands the id to the click listener. Ids are copied into the adapter's own list, and every item
 * uses the same layout and holder type.
 */
package com.cmcm.cmgame.c;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.GameInfoStore;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.e.ImageLoader;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出游戏的推荐游戏列表
 */
public class QuitGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> gameIds = new ArrayList<>();
    private ItemClickListener clickListener = null;

    /**
     * Copies the ids so later edits to the caller's list have no effect, then redraws every row;
     * duplicate ids are kept and shown twice.
     */
    public void setGameIds(List<String> gameIds) {
        this.gameIds.clear();
        this.gameIds.addAll(gameIds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gameIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GameItemHolder) holder).bindGame(gameIds.get(position), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cmgame_sdk_view_quit_game_for_horizontal, parent, false);
        return new GameItemHolder(itemView);
    }

    /**
     * Rows capture the listener when they are bound, so a listener set later reaches only rows
     * bound after this call.
     */
    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private static class GameItemHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView nameText;

        GameItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.cmgame_sdk_icon_iv);
            nameText = itemView.findViewById(R.id.cmgame_sdk_name_tv);
        }

        private void bindClick(final String gameId, final ItemClickListener listener) {
            // Setting a new listener replaces the one from the row's previous bind; a null
            // listener makes taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(gameId);
                    }
                }
            });
        }

        private void bindGame(final String gameId, ItemClickListener listener) {
            GameInfo gameInfo = GameInfoStore.findGame(gameId);
            // Ids with no matching game are left blank: no icon, name or click handler, and no
            // image still loading for a game shown here before.
            if (gameInfo == null) {
                icon.setImageDrawable(null);
                icon.setTag(null);
                nameText.setText("");
                itemView.setOnClickListener(null);
                return;
            }

            ImageLoader.loadImage(icon.getContext(), gameInfo.getIconUrlSquare(), icon);
            nameText.setText(gameInfo.getName());
            bindClick(gameId, listener);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String gameId);
    }
}
