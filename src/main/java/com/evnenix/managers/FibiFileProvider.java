package com.evnenix.managers;

import androidx.core.content.FileProvider;

/**
 * Registered FileProvider subclass; the content URIs it serves are built with the authority below.
 */
public class FibiFileProvider extends FileProvider {

    /** Authority under which this provider is registered. */
    public static String getAuthority() {
        // This must match the authority declared for this provider, or FileProvider.getUriForFile
        // will not resolve it.
        return "com.evnenix.nativeapp.managers.FibiFileProvider";
    }

}
