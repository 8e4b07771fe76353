package com.renvotra.jiakao.toutiaoad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the ad SDK and hands its ad manager to the ad plugins.
 */
public class TTAdManagerHolder {
    public static TTAdManager get() {
        // Not cached here: each call asks the SDK, so the result follows whatever init has set up.
        return TTAdSdk.getAdManager();
    }

    // PermissionContorller tells the SDK which device data it may collect.
    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .customController(new PermissionContorller())
                .build());
    }
}
