/*
 * Feeds a RecyclerView with a flat list of nodes whose type picks the row: 1 a section title, 2 a
 * game cell, 3 a feed ad. updateProvider loads the provider's nodes, may reorder them by played
 * games, inserts ad nodes and rebinds everything. sortGameList later reorders the rows and
 * animates the change through DiffUtil. Both paths keep two lists: nodes backs the adapter and
 * holds the ads, while displayedNodes keeps an ad-free order used to skip unchanged sorts and to
 * find each section's category id. Game cells work out their section, row and column from the node
 * order and report their exposure once bound.
 */
package com.cmcm.cmgame.gameclassify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.GameRepository;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.d.FeedAdViewHolder;
import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.c.ExposureViewHolder;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.e.ImageLoader;
import com.cmcm.cmgame.g.GameExposureReport;
import com.cmcm.cmgame.g.GameListReport;
import com.cmcm.cmgame.utils.ConfigUtils;
import com.cmcm.cmgame.utils.OnlineNumCache;
import com.cmcm.cmgame.utils.RandomUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "gamesdk_gameAdapter";
    /**
     * Section titles matched against title nodes to locate the hot, new and more sections that
     * receive ads.
     */
    private static final String GAME_MODEL_CLASSIFY_TAG_HOT_GAME = "\u70ed\u95e8\u63a8\u8350";
    private static final String GAME_MODEL_CLASSIFY_TAG_NEW_GAME = "\u6700\u8fd1\u4e0a\u65b0";
    private static final String GAME_MODEL_CLASSIFY_TAG_MORE_GAME = "\u66f4\u591a\u597d\u73a9";

    /**
     * Rows in adapter order, ad nodes included; refreshGameListAd inserts into whatever list it is
     * given, so the list getNodes returned is edited in place.
     */
    private List<GameClassifyNode> nodes = new ArrayList<>();
    /**
     * Node order taken before ads are inserted; sortGameList compares against it and
     * refreshGameListAd reads its title nodes.
     */
    private List<GameClassifyNode> displayedNodes = new ArrayList<>();
    private GameClassifyProvider provider = null;
    /**
     * -1 means no override, so the layout's value stays; as an ARGB int, -1 is also opaque white,
     * which therefore cannot be forced this way.
     */
    private int titleColor = -1;
    private float titleTextSize = -1;

    @Override
    public int getItemViewType(int position) {
        return this.nodes.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return nodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is a game cell and 3 an ad; every other type, 1 included, gets the title layout.
        if (viewType == 2) {
            return new GameGridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cmgame_sdk_item_game_classify_grid, parent, false));
        } else if (viewType == 3) {
            return new FeedAdViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cmgame_sdk_game_list_ad_item, parent, false));
        } else {
            return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cmgame_sdk_item_title_game_grid, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameClassifyNode node = nodes.get(position);
        switch (node.getType()) {
            case 1:
                ((TitleViewHolder) holder).bindTitle(nodes.get(position), titleTextSize, titleColor);
                break;
            case 2:
                GameGridViewHolder gameGridViewHolder = ((GameGridViewHolder) holder);
                gameGridViewHolder.bindGame(nodes.get(position));
                updateSectionIndex(gameGridViewHolder, node);
                break;
            // Ad rows need no node data; the holder loads its own ad.
            case 3:
                ((FeedAdViewHolder) holder).loadAd();
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
        List<Object> payloads) {
        // A non-empty payload is a partial update that refreshes only the last-played tip instead
        // of rebinding the cell. Only the first Bundle is read, and payloads for non-game rows are
        // dropped.
        if (payloads.size() > 0) {
            GameClassifyNode node = this.nodes.get(position);
            int type = node.getType();
            if (type == 2) {
                GameGridViewHolder gameGridViewHolder = ((GameGridViewHolder) holder);
                Bundle bundle = (Bundle) payloads.get(0);
                for (String key : bundle.keySet()) {
                    if ("key_show_last_play_game".equals(key)) {
                        // The value is expected to be an Integer; 1 marks the game as last played
                        // and any other value clears the mark.
                        int value = (int) bundle.get("key_show_last_play_game");
                        node.setLastPlayed(value == 1);
                        gameGridViewHolder.showLastPlayTip(node);
                    }
                }
            }
        } else {
            // Empty payloads fall back to the full bind in onBindViewHolder(holder, position).
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    // Counts the game items before the given node and remembers the title of its section
    private void updateSectionIndex(GameGridViewHolder gameGridViewHolder, GameClassifyNode node) {
        // The count restarts at each title and skips ad nodes, which span a whole row, so it is
        // the node's index among its section's games. For T, G, G, T, G the last game gets index
        // 0 and the second title.
        int index = 0;
        String title = "";
        for (GameClassifyNode gameClassifyNode : nodes) {
            if (gameClassifyNode.getType() == 1) {
                title = gameClassifyNode.getTitle();
                index = 0;
            } else {
                if (gameClassifyNode == node) {
                    break;
                }
                if (gameClassifyNode.getType() != 3) {
                    index++;
                }
            }
        }
        gameGridViewHolder.setPosition(index);
        gameGridViewHolder.sectionTitle = title;
    }

    /**
     * Grid cell for one game; it also supplies the fields ExposureViewHolder reports for it.
     */
    class GameGridViewHolder extends ExposureViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private TextView onlineView;
        private ImageView tipsView;
        /**
         * Set by updateSectionIndex on each bind and reported as the page name.
         */
        String sectionTitle = "";
        /**
         * 1-based grid coordinates from setPosition; rowIndex is reported through getGameType and
         * columnIndex through getRowIndex.
         */
        private int rowIndex = 0;
        private int columnIndex = 0;
        /**
         * Copy of the node's last-played mark; it selects the tab id and which list report
         * reportShow sends.
         */
        private boolean lastPlayed = false;

        GameGridViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.cmgame_sdk_gameIconIv);
            nameView = view.findViewById(R.id.cmgame_sdk_gameNameTv);
            onlineView = view.findViewById(R.id.cmgame_sdk_onlineNumTv);
            tipsView = view.findViewById(R.id.cmgame_sdk_tipsView);
        }

        void showLastPlayTip(GameClassifyNode node) {
            // Hidden first so a recycled holder never keeps the tip of an earlier game. The mark is
            // kept for getTabId and reportShow.
            lastPlayed = node.isLastPlayed();
            tipsView.setVisibility(View.GONE);
            if (node.getGameInfo() == null || !node.isLastPlayed()) {
                return;
            }
            tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
            tipsView.setVisibility(View.VISIBLE);
        }

        void bindGame(GameClassifyNode node) {
            // Stored for reportShow and getTabId, which read them later; the new game's exposure
            // is still to be reported.
            gameInfo = node.getGameInfo();
            pendingReport = true;
            lastPlayed = node.isLastPlayed();
            tipsView.setVisibility(View.GONE);
            if (node.getType() == 0) {
                onlineView.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.cmgame_sdk_stay_tuned);
                itemView.setOnClickListener(null);
                return;
            } else {
                if (node.getGameInfo() != null) {
                    GameInfo gameInfo = node.getGameInfo();
                    ImageLoader.loadImage(iconView.getContext(), gameInfo.getIconUrl(),
                        iconView, R.drawable.cmgame_sdk_default_loading_game);
                    nameView.setText(gameInfo.getName());
                    // Shown count is the cached count for this game, or RandomUtils.nextInt(10000,
                    // 20000) the first time, plus RandomUtils.nextInt(50); the sum is cached back,
                    // so each rebind builds on the last value. For example, a cached 12030 plus an
                    // increment of 7 shows and stores 12037.
                    int onlineNum = OnlineNumCache.get(gameInfo.getGameId(), RandomUtils.nextInt(10000, 20000))
                        + RandomUtils.nextInt(50);
                    OnlineNumCache.put(gameInfo.getGameId(), onlineNum);
                    onlineView.setText(String.format(
                        onlineView.getResources().getString(R.string.cmgame_sdk_format_online_num), onlineNum));
                    onlineView.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new GameItemClickListener(this, gameInfo));
                    if (node.isLastPlayed()) {
                        tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                        tipsView.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Queued with post, so the exposure report runs on the UI thread after this bind
            // returns.
            itemView.post(new ReportShowTask(this));
        }

        @Override
        public String getPageName() {
            return sectionTitle;
        }

        /**
         * Fixed report codes shared by every cell: position 1, page id v2 and recommend type 3.
         */
        @Override
        public int getReportPosition() {
            return 1;
        }

        @Override
        public int getRowIndex() {
            // Returns the 1-based column computed by setPosition.
            return columnIndex;
        }

        @Override
        public int getGameType() {
            // Returns the 1-based row computed by setPosition.
            return rowIndex;
        }

        @Override
        public String getPageId() {
            return "v2";
        }

        @Override
        public int getTabId() {
            // Tab id 1 for the last-played game, 2 for all others.
            return lastPlayed ? 1 : 2;
        }

        @Override
        public int getRecommendType() {
            return 3;
        }

        /**
         * Sends the list report, with page name, column 0 and 1 appended for games not last
         * played, then the exposure report under hp_list with section title, row and column. Reads
         * gameInfo, so bindGame must have set it.
         */
        final void reportShow() {
            if (lastPlayed) {
                new GameListReport().report(3,
                    gameInfo.getName(), getGameType(), getRowIndex(),
                    GameListReport.joinTags(gameInfo.getTypeTagList()));
            } else {
                new GameListReport().report(3,
                    gameInfo.getName(), getGameType(), getRowIndex(),
                    GameListReport.joinTags(gameInfo.getTypeTagList()),
                    getPageName(), getColumnIndex(), 1);
            }
            GameExposureReport.getInstance().report(gameInfo.getGameId(),
                gameInfo.getTypeTagList(), "hp_list", getPageName(),
                getPageId(), getGameType(), getRowIndex());
        }

        // Converts the item index inside its section into a 1-based row and column of a 3-column grid
        void setPosition(int position) {
            // Index 7 yields row 3 and column 2: two subtractions of 3 leave 1, so rowIndex goes
            // from 1 to 3 and columnIndex is 1 + 1. Negative input gives row 1 and a column of 0
            // or less.
            this.rowIndex = 1;
            while (position >= 3) {
                position -= 3;
                this.rowIndex++;
            }
            this.columnIndex = position + 1;
        }

        @Override
        public int getColumnIndex() {
            // Always 0, so the longer list report in reportShow carries 0 in this slot.
            return 0;
        }

        @Override
        public boolean isHotListEnabled() {
            return true;
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.cmgame_sdk_tvTitle);
        }

        void bindTitle(GameClassifyNode node, float titleTextSize, int titleColor) {
            // Text size is set on the paint directly, so the value is in raw pixels; -1 keeps the
            // layout's size.
            if (titleTextSize != -1) {
                titleView.getPaint().setTextSize(titleTextSize);
            }
            if (titleColor != -1) {
                titleView.setTextColor(titleColor);
            }
            titleView.setText(node.getTitle());
        }
    }

    /**
     * Replaces the whole list. With sorting on and played games present, the played-sorted list
     * and its provider replace the given ones. An empty sort result keeps the given list.
     */
    public void updateProvider(GameClassifyProvider provider) {
        this.provider = provider;
        nodes = provider.getNodes();

        if (provider.isSortEnabled()) {
            List<PlayGameBean> games = GameRepository.getPlayedGames();
            if (games.size() > 0) {
                GameClassifyProvider newProvider = this.provider.createSortedProvider();
                if (newProvider != null) {
                    List<GameClassifyNode> newNodes = newProvider.sortByPlayed(games);
                    if (newNodes != null && newNodes.size() > 0) {
                        nodes = newNodes;
                        this.provider = newProvider;
                    }
                }
            }
        }
        // displayedNodes must be filled before refreshGameListAd, which reads its title nodes to
        // find each section's category id; copied before ads go in, it stays ad-free.
        displayedNodes.clear();
        displayedNodes.addAll(nodes);
        refreshGameListAd(nodes);
        // Full rebind without animation, unlike sortGameList.
        notifyDataSetChanged();
    }

    /**
     * Re-sorts by played games and animates only the changes. updateProvider must have run first,
     * since provider is read here. Nothing happens with no played games, no sorted provider, an
     * empty result, or a result whose uuid order matches displayedNodes.
     */
    final void sortGameList() {
        Log.i(TAG, "startSortGameList");
        List<PlayGameBean> games = GameRepository.getPlayedGames();
        if (games.size() > 0) {
            GameClassifyProvider newProvider = this.provider.createSortedProvider();
            if (newProvider != null) {
                List<GameClassifyNode> newNodes = newProvider.sortByPlayed(games);
                if (newNodes == null || newNodes.isEmpty()) {
                    return;
                }
                // Checked before ads are inserted, so both lists compared are ad-free.
                if (isSameNodeList(newNodes, displayedNodes)) {
                    return;
                }
                // Ads are placed while displayedNodes still holds the previous order, so section
                // category ids come from the old title nodes.
                refreshGameListAd(newNodes);

                // The diff is taken before nodes is swapped, since it compares the old rows, ads
                // included, with the new ones; detectMoves is on because sorting moves rows rather
                // than replacing them.
                DiffUtil.DiffResult result = DiffUtil
                    .calculateDiff(new GameListDiffCallback(nodes, newNodes), true);
                nodes = newNodes;
                displayedNodes.clear();
                displayedNodes.addAll(newProvider.getNodes());
                provider = newProvider;
                // Dispatched after the swap, so getItemCount and binds already see the new list
                // when RecyclerView applies the updates.
                result.dispatchUpdatesTo(this);
            }
        }
    }

    // Inserts feed ad nodes after the hot/new sections and at intervals inside the "more games" section
    private void refreshGameListAd(List<GameClassifyNode> pendingNodes) {
        // No ads when the config switch is off or no feed id is set.
        boolean gameListAdSwitch = ConfigUtils.getValue("", "game_list_ad_switch", true);
        if (!gameListAdSwitch) {
            Log.d(TAG, "refreshGameListAd gameListAdSwitch is false");
            return;
        }
        if (TextUtils.isEmpty(GameListAdConfig.getGameListFeedId())) {
            Log.d(TAG, "refreshGameListAd gameListFeedId is empty");
            return;
        }

        // Maps each of the three section titles to the category id of the first title node
        // carrying it.
        Map<String, String> map = new HashMap<>();
        for (GameClassifyNode node : displayedNodes) {
            if (node.getType() == 1 &&
                GAME_MODEL_CLASSIFY_TAG_HOT_GAME.equals(node.getTitle())) {
                if (TextUtils.isEmpty(map.get(GAME_MODEL_CLASSIFY_TAG_HOT_GAME))) {
                    map.put(GAME_MODEL_CLASSIFY_TAG_HOT_GAME,
                        node.getCategoryId());
                }
            } else if (node.getType() == 1 &&
                GAME_MODEL_CLASSIFY_TAG_NEW_GAME.equals(node.getTitle())) {
                if (TextUtils.isEmpty(map.get(GAME_MODEL_CLASSIFY_TAG_NEW_GAME))) {
                    map.put(GAME_MODEL_CLASSIFY_TAG_NEW_GAME,
                        node.getCategoryId());
                }
            } else if (node.getType() == 1 &&
                GAME_MODEL_CLASSIFY_TAG_MORE_GAME.equals(node.getTitle())) {
                if (TextUtils.isEmpty(map.get(GAME_MODEL_CLASSIFY_TAG_MORE_GAME))) {
                    map.put(GAME_MODEL_CLASSIFY_TAG_MORE_GAME,
                        node.getCategoryId());
                }
            }
        }

        int hotGameCount = 0;
        int newGameCount = 0;
        int moreGameCount = 0;
        String firstSectionTitle = "";
        String secondSectionTitle = "";
        // Counts every node whose category id matches a section, title node included, and records
        // the first and second distinct sections in order of appearance.
        for (GameClassifyNode node : pendingNodes) {
            if (TextUtils.equals(map.get(GAME_MODEL_CLASSIFY_TAG_HOT_GAME),
                node.getCategoryId())) {
                hotGameCount++;
                if (TextUtils.isEmpty(firstSectionTitle)) {
                    firstSectionTitle = GAME_MODEL_CLASSIFY_TAG_HOT_GAME;
                } else if (!GAME_MODEL_CLASSIFY_TAG_HOT_GAME.equals(
                    firstSectionTitle) && TextUtils.isEmpty(secondSectionTitle)) {
                    secondSectionTitle = GAME_MODEL_CLASSIFY_TAG_HOT_GAME;
                }
            } else if (TextUtils.equals(map.get(GAME_MODEL_CLASSIFY_TAG_NEW_GAME),
                node.getCategoryId())) {
                newGameCount++;
                if (TextUtils.isEmpty(firstSectionTitle)) {
                    firstSectionTitle = GAME_MODEL_CLASSIFY_TAG_NEW_GAME;
                } else if (!GAME_MODEL_CLASSIFY_TAG_NEW_GAME.equals(
                    firstSectionTitle) && TextUtils.isEmpty(secondSectionTitle)) {
                    secondSectionTitle = GAME_MODEL_CLASSIFY_TAG_NEW_GAME;
                }
            } else if (TextUtils.equals(map.get(GAME_MODEL_CLASSIFY_TAG_MORE_GAME),
                node.getCategoryId())) {
                moreGameCount++;
                if (TextUtils.isEmpty(firstSectionTitle)) {
                    firstSectionTitle = GAME_MODEL_CLASSIFY_TAG_MORE_GAME;
                } else if (!GAME_MODEL_CLASSIFY_TAG_MORE_GAME.equals(
                    firstSectionTitle) && TextUtils.isEmpty(secondSectionTitle)) {
                    secondSectionTitle = GAME_MODEL_CLASSIFY_TAG_MORE_GAME;
                }
            }
        }

        // Ads go in only when the list opens with the hot or new section; otherwise nothing is
        // inserted, not even the more-section ads.
        if (!GAME_MODEL_CLASSIFY_TAG_HOT_GAME.equals(firstSectionTitle)
            && !GAME_MODEL_CLASSIFY_TAG_NEW_GAME.equals(firstSectionTitle)) {
            Log.d(TAG, "refreshGameListAd firstSectionTitle: " + firstSectionTitle);
            return;
        }

        boolean hotGameListAdSwitch = GameListAdConfig.isHotGameListAdEnabled();
        boolean newGameListAdSwitch = GameListAdConfig.isNewGameListAdEnabled();

        int hotGameListAdIndex = 0;
        int newGameListAdIndex = 0;

        // Each index points just past its section, taking the first section to start at index 0.
        // Example: hot first with a title and 6 games (count 7), then new with a title and 3 games
        // (count 4), both switches on: hot ad at 7 and new ad at 7 + 4 + 1 = 12, the extra 1
        // covering the hot ad inserted before it.
        if (GAME_MODEL_CLASSIFY_TAG_NEW_GAME.equals(firstSectionTitle)) {
            if (newGameListAdSwitch && newGameCount > 0) {
                newGameListAdIndex = newGameCount;
            }
            if (GAME_MODEL_CLASSIFY_TAG_HOT_GAME.equals(secondSectionTitle)
                && hotGameListAdSwitch && hotGameCount > 0) {
                hotGameListAdIndex = newGameCount + hotGameCount;
                if (newGameListAdSwitch) {
                    hotGameListAdIndex++;
                }
            }
        } else {
            if (hotGameListAdSwitch && hotGameCount > 0) {
                hotGameListAdIndex = hotGameCount;
            }
            if (GAME_MODEL_CLASSIFY_TAG_NEW_GAME.equals(secondSectionTitle)
                && newGameListAdSwitch) {
                newGameListAdIndex = hotGameCount + newGameCount;
                if (hotGameListAdSwitch) {
                    newGameListAdIndex++;
                }
            }
        }

        // Inserting the smaller index first keeps the larger one valid, as it already counts the
        // earlier ad. If only one index is set, min is 0 and only max is inserted; equal indexes
        // give a single ad.
        int firstGameListAdIndex = Math.min(hotGameListAdIndex, newGameListAdIndex);
        int secondGameListAdIndex = Math.max(hotGameListAdIndex, newGameListAdIndex);

        Log.d(TAG, "refreshGameListAd firstSectionTitle: " + firstSectionTitle
            + " hotGameListAdIndex: " + hotGameListAdIndex
            + " newGameListAdIndex: " + newGameListAdIndex
            + " moreGameCount: " + moreGameCount);
        if (firstGameListAdIndex > 0) {
            GameClassifyNode adNode = new GameClassifyNode();
            adNode.setType(3);
            adNode.setUuid(UUID.randomUUID().toString());
            // An index at or past the end appends instead of throwing.
            if (firstGameListAdIndex < pendingNodes.size()) {
                pendingNodes.add(firstGameListAdIndex, adNode);
            } else {
                pendingNodes.add(adNode);
            }
        }
        if (secondGameListAdIndex > 0 && secondGameListAdIndex != firstGameListAdIndex) {
            GameClassifyNode adNode = new GameClassifyNode();
            adNode.setType(3);
            adNode.setUuid(UUID.randomUUID().toString());
            if (secondGameListAdIndex < pendingNodes.size()) {
                pendingNodes.add(secondGameListAdIndex, adNode);
            } else {
                pendingNodes.add(adNode);
            }
        }

        boolean moreGameListAdSwitch = GameListAdConfig.isMoreGameListAdEnabled();
        if (!moreGameListAdSwitch) {
            return;
        }
        int moreGameAdInterval = GameListAdConfig.getMoreGameAdInterval();
        if (moreGameAdInterval <= 0 || moreGameCount <= 0) {
            Log.d(TAG, "refreshGameListAd moreGameAdInterval: " + moreGameAdInterval
                + " moreGameCount: " + moreGameCount);
            return;
        }

        // The first "more games" node is the section title, the rest fill rows of 3
        moreGameCount--;
        // Rounds up, so 14 games make 5 rows.
        int moreRows = moreGameCount / 3;
        if (moreGameCount % 3 > 0) {
            moreRows++;
        }

        // pos ends at the more title's index, taking that section to follow the hot and new
        // sections and their ads.
        int pos = 0;

        if (hotGameCount > 0) {
            pos += hotGameCount;
        }
        if (newGameCount > 0) {
            pos += newGameCount;
        }
        if (firstGameListAdIndex > 0) {
            pos++;
        }
        if (secondGameListAdIndex > 0 && secondGameListAdIndex != firstGameListAdIndex) {
            pos++;
        }

        // One ad after every moreGameAdInterval full rows, skipping the title (+1) and the i ads
        // already inserted. Example: pos 13, interval 2, 14 games in 5 rows: 5 / 2 = 2 ads, at 13
        // + 1 + 6 + 0 = 20 and 13 + 1 + 12 + 1 = 27, each after 6 games.
        for (int i = 0; i < moreRows / moreGameAdInterval; i++) {
            GameClassifyNode adNode = new GameClassifyNode();
            adNode.setType(3);
            adNode.setUuid(UUID.randomUUID().toString());
            int adPos = pos + 1 + (i + 1) * 3 * moreGameAdInterval + i;
            if (adPos < pendingNodes.size()) {
                pendingNodes.add(adPos, adNode);
            } else {
                pendingNodes.add(adNode);
            }
        }
    }

    /**
     * True when both lists have the same size and the same uuids in order; a null list gives
     * false. An exception at one index is printed and that pair counts as equal.
     */
    private boolean isSameNodeList(List<GameClassifyNode> nodes1, List<GameClassifyNode> nodes2) {
        if (nodes1 == null || nodes2 == null) {
            return false;
        }
        if (nodes1.size() != nodes2.size()) {
            return false;
        }
        for (int i = 0; i < nodes1.size(); i++) {
            try {
                if (!TextUtils.equals(nodes1.get(i).getUuid(), nodes2.get(i).getUuid())) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public void delayNotifyRefresh() {
        // Runs RefreshTask with this adapter on the main thread 400 ms later, whichever thread
        // calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new RefreshTask(this), 400);
    }

    /**
     * Read by bindTitle, so rows already bound keep their old color until rebound.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }
}
