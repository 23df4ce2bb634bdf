package com.ts.mobile.tarsusplugin;

import com.ts.mobile.sdk.TransmitSDKXm;

/**
 * Functionality provided by the TarsusPlugin host.
 *
 * Plugins can use these services from the host.
 */
public interface TarsusPluginHost {

    /**
     * Reference to the TransmitSDKXm that the plugin is associated with.
     */
    TransmitSDKXm getSdk();

    /**
     * Callback for plugin to provide its extension points.
     *
     * @param extension_point identifier of the extension point.
     * @param extension the extension point object.
     */
    void extend(String extension_point, ExtensionPointInterface extension);

    /**
     * Generate a pseudorandom string of hex values.
     *
     * @param length length of randomly generated string.
     * @return randomly generated string.
     */
    String generateRandomHexString(Integer length);

    /**
     * Fields in an interface are implicitly public static final. Unlike the static name fields on
     * the abstract classes, this one cannot be reassigned.
     */
    String __tarsusInterfaceName = "TarsusPluginHost";
}
