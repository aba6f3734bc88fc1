/*
 * Relays callbacks from the ad library's native ad to the holder that registered it: both click
 * callbacks report status 2 and a show reports status 1, each logged with the holder's code id.
 */
package com.cmcm.cmgame.d;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedAdInteractionListener implements TTNativeAd.AdInteractionListener {
    private static final String TAG = "gamesdk_listAd";

    /**
     * The holder whose code id is logged and whose reportAdEvent is called.
     */
    final FeedAdViewHolder viewHolder;

    FeedAdInteractionListener(FeedAdViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
      Log.d(TAG, "onAdClicked and mCodeId: " + viewHolder.codeId);
      viewHolder.reportAdEvent((byte) 2);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Log.d(TAG, "onAdCreativeClick and mCodeId: " + viewHolder.codeId);
        viewHolder.reportAdEvent((byte) 2);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        Log.d(TAG, "onAdShow and mCodeId: " + viewHolder.codeId);
        viewHolder.reportAdEvent((byte) 1);
    }
}
