package com.dyadicsec.mobile;

/**
 * STAND-IN for the Dyadic MPC token SDK (a native, proprietary library that cannot be had). Its
 * native engine is absent on this host, so DYMobile never initializes: init answers with a
 * failing DYStatus, the token factories hold no tokens and cannot create any, and the SDK's
 * MPC operations fail with that status as they would on a device without the library.
 */
public class DYStatus {
    public static final int OK = 0;
    public static final int NOT_AVAILABLE = 1;

    public final int mCode;
    public final String mDescription;
    public final String mSuggestion;

    public DYStatus(int code, String description, String suggestion) {
        mCode = code;
        mDescription = description;
        mSuggestion = suggestion;
    }

    public static DYStatus notAvailable() {
        return new DYStatus(NOT_AVAILABLE, "MPC native library is not available", "use a device build with the library");
    }

    public int getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getSuggestion() {
        return mSuggestion;
    }
}
