package com.evnenix;

import com.ts.mobile.sdk.TransmitSDK;

import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric makes a new FibiApplication for each test, all in one process. The sign-in SDK keeps
 * the application context in a static that may be set only once, as a real process's single
 * onCreate does, so a test clears it before its own application is made.
 */
public final class TestApp {

    private TestApp() {
    }

    public static FibiApplication fresh() {
        TransmitSDK.s_appContext = null;
        TransmitSDK.s_instance = null;
        return (FibiApplication) RuntimeEnvironment.getApplication();
    }
}
