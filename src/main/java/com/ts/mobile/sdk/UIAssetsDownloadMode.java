package com.ts.mobile.sdk;

/**
 * Determines if SDK UI assets are updated at initialization.
 */
public enum UIAssetsDownloadMode {
    /**
     * Disable UI assets download.
     */
    Disable,
    
    /**
     * Enable UI assets download at initialization.
     */
    DownloadOnInit;
    
    public static UIAssetsDownloadMode valueOf(Integer n) {
        // The index follows declaration order: 0 is Disable and 1 is DownloadOnInit, so reordering
        // the constants changes the mapping.
        return UIAssetsDownloadMode.class.getEnumConstants()[n];
    }
}
