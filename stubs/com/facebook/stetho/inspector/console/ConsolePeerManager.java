package com.facebook.stetho.inspector.console;

/**
 * STAND-IN for Stetho's console peers (see com.facebook.stetho.Stetho): no DevTools console can
 * attach on this host, so there is never an instance.
 */
public class ConsolePeerManager {
    public static ConsolePeerManager getInstanceOrNull() {
        return null;
    }
}
