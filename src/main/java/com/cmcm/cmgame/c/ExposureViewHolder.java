/*
 * Base holder for game tiles that reports a game's exposure once it is on screen. Each holder
 * registers a callback with the shared ExposureListenerManager when constructed, so one
 * notifyListeners call asks every holder created so far to report. Subclasses supply the row,
 * column, page and tab data that goes into the reports.
 */
package com.cmcm.cmgame.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcm.cmgame.g.GameExposureReport;
import com.cmcm.cmgame.g.GameListReport;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.h.ViewUtils;

/**
 * 游戏曝光类
 */
public abstract class ExposureViewHolder extends RecyclerView.ViewHolder {
    /**
     * 是否需要进行上报
     */
    protected boolean pendingReport = true;

    /**
     * 游戏信息
     */
    protected GameInfo gameInfo;

    public ExposureViewHolder(View itemView) {
        super(itemView);
        //增加曝光时的上报数据监听
        ExposureListenerManager.getInstance().addListener(new ExposureListenerManager.ExposureListener() {
            @Override
            public void onExposed() {
                reportExposure();
            }
        });
    }

    public abstract int getRowIndex();

    public abstract int getColumnIndex();

    public abstract String getPageName();

    public abstract int getGameType();

    public abstract int getTabId();

    public abstract int getRecommendType();

    public abstract int getReportPosition();

    public abstract boolean isHotListEnabled();

    public abstract String getPageId();

    /**
     * 数据上报
     */
    public void reportExposure() {
        // Reports at most once per bind: the flag is cleared after a report and set again when the
        // holder is bound to a game.
        if (gameInfo == null || !pendingReport) {
            return;
        }
        // Holders that are off screen keep pendingReport set, so a later notification reports them
        // once they are visible.
        if (ViewUtils.isVisibleOnScreen(itemView)) {
            //游戏列表数据上报
            new GameListReport()
                    .report(gameInfo.getName(), getGameType(), getRowIndex(),
                            GameListReport.joinTags(gameInfo.getTypeTagList()), getPageName(),
                            getColumnIndex(), getTabId(), getRecommendType(), getReportPosition());

            // The second, hot-list report is sent only when the subclass enables it, and always
            // uses the fixed list name hp_list.
            if (isHotListEnabled()) {
                GameExposureReport.getInstance().report(
                        gameInfo.getGameId(), gameInfo.getTypeTagList(), "hp_list",
                        getPageName(), getPageId(), getGameType(), getRowIndex());
            }
            pendingReport = false;
        }
    }
}
