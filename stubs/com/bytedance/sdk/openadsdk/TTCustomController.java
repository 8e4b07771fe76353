// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here.
package com.bytedance.sdk.openadsdk;

/**
 * Tells the SDK which device data it may collect; an app overrides what it restricts.
 */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public TTLocation getTTLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
