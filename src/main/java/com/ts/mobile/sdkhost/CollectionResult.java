package com.ts.mobile.sdkhost;

import org.json.JSONObject;

/**
 * The device data the collectors gathered, as sent to the server.
 */
public interface CollectionResult {
    JSONObject toJson();
}
