package com.facebook.stetho.inspector.protocol.module;

/**
 * STAND-IN for Stetho's console protocol types (see com.facebook.stetho.Stetho).
 */
public class Console {
    public enum MessageLevel {
        LOG,
        WARNING,
        ERROR,
        DEBUG
    }

    public enum MessageSource {
        XML,
        JAVASCRIPT,
        NETWORK,
        CONSOLE_API,
        STORAGE,
        APPCACHE,
        RENDERING,
        CSS,
        SECURITY,
        OTHER
    }
}
