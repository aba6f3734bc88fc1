/*
 * Shows one tab's nodes in a three-column RecyclerView grid. bindTabInfo builds a
 * GameClassifyProvider from the tab and hands it to the one adapter, which owns the rows.
 * setGameUISettingInfo passes the section title size and color to the same adapter. Each time
 * scrolling comes to rest, every registered exposure listener is notified.
 */
package com.cmcm.cmgame;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cmcm.cmgame.c.ExposureListenerManager;
import com.cmcm.cmgame.gameclassify.GameClassifyAdapter;
import com.cmcm.cmgame.gameclassify.GameClassifyProvider;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameUISettingInfo;

/**
 * The classified game list of one tab: game cells three to a row, titles and ads across the
 * whole width.
 */
public class GameInfoClassifyView extends RecyclerView {
    private final GameClassifyAdapter adapter = new GameClassifyAdapter();

    public GameInfoClassifyView(Context context) {
        this(context, null);
    }

    public GameInfoClassifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only view type 2 takes a single column; any other type returns the span count,
                // so it fills a row by itself. Example: type 1, then four of type 2, gives a full
                // row, a row of three and a row of one.
                return adapter.getItemViewType(position) == 2 ? 1 : layoutManager.getSpanCount();
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(adapter);
        // The cells on screen report their exposure once scrolling comes to rest.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    ExposureListenerManager.getInstance().notifyListeners();
                }
            }
        });
    }

    public void setGameUISettingInfo(GameUISettingInfo info) {
        // A null setting leaves the adapter's title size and color unchanged.
        if (info == null) {
            return;
        }
        adapter.setTitleTextSize(info.getCategoryTitleSize());
        adapter.setTitleColor(info.getCategoryTitleColor());
    }

    public void bindTabInfo(CmGameClassifyTabInfo tabInfo) {
        // Each call builds a new provider, so binding again fully replaces the earlier tab's
        // nodes.
        adapter.updateProvider(new GameClassifyProvider(tabInfo));
    }
}
