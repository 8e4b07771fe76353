/*
 * Gives the ad SDK fixed privacy answers by overriding TTCustomController getters, each returning
 * a field set at construction. The constructors set more and more of the fields, and any field a
 * constructor skips keeps its default. The defaults are location and phone state off, Wi-Fi state
 * and external write on, and no location, IMEI or OAID. Nothing changes the fields after
 * construction.
 */
package com.renvotra.jiakao.toutiaoad.config;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;

public class PermissionContorller extends TTCustomController {
    private final static String TAG = "PermissionContorller";
    private boolean isCanUseLocation = false;
    private boolean isCanUsePhoneState = false;
    private boolean isCanUseWifiState = true;
    private boolean isCanUseWriteExternal = true;
    private boolean isCanAlist = false;
    private TTLocation mTTLocation = null;
    private String mDevImei = null;
    private String mDevOaid = null;

    public PermissionContorller() {
    }

    /**
     * Example: new PermissionContorller(true) turns on only phone state, while location stays
     * false and Wi-Fi and write stay true.
     */
    public PermissionContorller(boolean isCanUsePhoneState) {
        this.isCanUsePhoneState = isCanUsePhoneState;
    }

    public PermissionContorller(boolean isCanUseLocation, boolean isCanUsePhoneState) {
        this.isCanUseLocation = isCanUseLocation;
        this.isCanUsePhoneState = isCanUsePhoneState;
    }

    public PermissionContorller(boolean isCanUseLocation, boolean isCanUsePhoneState, TTLocation TTLocation) {
        this.isCanUseLocation = isCanUseLocation;
        this.isCanUsePhoneState = isCanUsePhoneState;
        this.mTTLocation = TTLocation;
    }

    /**
     * Only constructor that sets the IMEI; the flag-only constructors leave the location and the
     * IMEI null.
     */
    public PermissionContorller(boolean isCanUseLocation, boolean isCanUsePhoneState, TTLocation TTLocation, String devImei) {
        this.isCanUseLocation = isCanUseLocation;
        this.isCanUsePhoneState = isCanUsePhoneState;
        this.mTTLocation = TTLocation;
        this.mDevImei = devImei;
    }

    public PermissionContorller(boolean isCanUseLocation, boolean isCanUsePhoneState, boolean isCanUseWifiState, boolean isCanUseWriteExternal) {
        this.isCanUseLocation = isCanUseLocation;
        this.isCanUsePhoneState = isCanUsePhoneState;
        this.isCanUseWifiState = isCanUseWifiState;
        this.isCanUseWriteExternal = isCanUseWriteExternal;
    }

    /**
     * Only constructor that sets isCanAlist; all the others leave it false.
     */
    public PermissionContorller(boolean isCanUseLocation, boolean isCanUsePhoneState, boolean isCanUseWifiState, boolean isCanUseWriteExternal, boolean isCanAlist) {
        this.isCanUseLocation = isCanUseLocation;
        this.isCanUsePhoneState = isCanUsePhoneState;
        this.isCanUseWifiState = isCanUseWifiState;
        this.isCanUseWriteExternal = isCanUseWriteExternal;
        this.isCanAlist = isCanAlist;
    }

    @Override
    public boolean isCanUseLocation() {
        return this.isCanUseLocation;
    }

    @Override
    public TTLocation getTTLocation() {
        return this.mTTLocation;
    }

    @Override
    public boolean isCanUsePhoneState() {
        return this.isCanUsePhoneState;
    }

    @Override
    public String getDevImei() {
        return this.mDevImei;
    }

    @Override
    public boolean isCanUseWifiState() {
        return this.isCanUseWifiState;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return this.isCanUseWriteExternal;
    }

    /**
     * Not an override, so only code that calls it directly sees this flag.
     */
    public boolean isCanAlist() {
        return this.isCanAlist;
    }

    /**
     * No constructor assigns mDevOaid, so this returns null.
     */
    @Override
    public String getDevOaid() {
        return this.mDevOaid;
    }
}
