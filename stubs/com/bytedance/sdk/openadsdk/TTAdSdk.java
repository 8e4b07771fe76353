// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * The SDK's entry: init keeps the config; ads load only once it is kept.
 */
public final class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        // The context is ignored, unlike in Pangle.
        TTAdSdk.config = config;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdConfig getConfig() {
        return config;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
