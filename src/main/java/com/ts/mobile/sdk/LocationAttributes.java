package com.ts.mobile.sdk;

/**
 * Implemented in Java by the app's sessions and by the JavaScript-object proxy JsToJavaProxyLocationAttributes.
 */
public interface LocationAttributes {
    String __tarsusInterfaceName = "LocationAttributes";

    String getCity();
    String getCountry();
    String getState();
}
