package com.ts.mobile.sdk;

/**
 * Receives the SDK's log lines.
 */
public interface TransmitSDKLogger {
    String __tarsusInterfaceName = "TransmitSDKLogger";

    void log(LogLevel level, String tag, String message);
}
