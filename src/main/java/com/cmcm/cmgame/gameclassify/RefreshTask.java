/*
 * Calls the adapter's sortGameList, so a re-sort can be handed out as a Runnable.
 */
package com.cmcm.cmgame.gameclassify;

/**
 * Re-sorts the list by played games.
 */
class RefreshTask implements Runnable {
    private final GameClassifyAdapter adapter;

    RefreshTask(GameClassifyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.sortGameList();
    }
}
