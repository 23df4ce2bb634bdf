package com.evnenix;

import com.ts.mobile.sdk.TransmitSDK;

/**
 * The app as the tests start it (robolectric.properties): Robolectric makes a new application for
 * each test, all in one process, while the sign-in SDK keeps the application context in a static
 * that may be set only once, as a real process's single onCreate does. It is cleared first.
 */
public class TestFibiApplication extends FibiApplication {

    @Override
    public void onCreate() {
        TransmitSDK.s_appContext = null;
        TransmitSDK.s_instance = null;
        super.onCreate();
    }
}
