package com.dyadicsec.mobile;

import android.content.Context;

import org.json.JSONObject;

/**
 * STAND-IN for the Dyadic MPC token SDK (a native, proprietary library that cannot be had). Its
 * native engine is absent on this host, so DYMobile never initializes: init answers with a
 * failing DYStatus, the token factories hold no tokens and cannot create any, and the SDK's
 * MPC operations fail with that status as they would on a device without the library.
 */
public class DYMobile {
    public static final DYMobile sInstance = new DYMobile();

    public static DYMobile getInstance() {
        return sInstance;
    }

    public boolean isInitialized() {
        return false;
    }

    public String getVersion() {
        return "unavailable";
    }

    public DYStatus init(Context context, Object configuration) {
        return DYStatus.notAvailable();
    }

    public DYStatus updateServerInfo(JSONObject serverInfo) {
        return DYStatus.notAvailable();
    }
}
