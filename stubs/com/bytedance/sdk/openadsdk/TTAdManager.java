/*
 * Stand-in for the ad SDK, which is not rebuilt here: it holds only what the game list calls.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
