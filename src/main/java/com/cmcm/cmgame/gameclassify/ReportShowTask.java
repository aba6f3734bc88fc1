package com.cmcm.cmgame.gameclassify;

/**
 * Reports a game cell's show once its bind has returned.
 */
class ReportShowTask implements Runnable {
    private final GameClassifyAdapter.GameGridViewHolder holder;

    ReportShowTask(GameClassifyAdapter.GameGridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.reportShow();
    }
}
