/*
 * Receives the result of a feed ad request made by FeedAdViewHolder.loadAd. An error is logged and
 * reported as status 21; a successful load replaces the holder's ads with the new ones and binds
 * them.
 */
package com.cmcm.cmgame.d;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    private static final String TAG = "gamesdk_listAd";

    final FeedAdViewHolder viewHolder;

    FeedAdLoadListener(FeedAdViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(TAG, "loadAndShowAd onError and mCodeId: " + viewHolder.codeId
                + " code: " + code + " message: " + message);
        viewHolder.reportAdEvent((byte) 21);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty result is only logged: no event is reported and the holder's content is
        // neither shown nor hidden.
        if (ads == null || ads.isEmpty()) {
            Log.i(TAG, "loadAndShowAd onFeedAdLoad and ad is empty mCodeId: "
                    + viewHolder.codeId);
            return;
        }

        Log.d(TAG, "loadAndShowAd onFeedAdLoad and mCodeId: " + viewHolder.codeId);
        viewHolder.feedAds.clear();
        viewHolder.feedAds.addAll(ads);
        viewHolder.bindAd();
    }
}
