/*
 * Stand-in for the ad SDK, which is not rebuilt here: it holds only what the game list calls.
 */
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /**
     * Answers at once with as many ads as the slot asks for, each naming the slot's code id.
     */
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < adSlot.getAdCount(); i++) {
            ads.add(new TTFeedAd(adSlot.getCodeId()));
        }
        listener.onFeedAdLoad(ads);
    }
}
