/*
 * Stand-in for the ad SDK, which is not rebuilt here: it holds only what the game list calls.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
