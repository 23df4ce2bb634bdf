package com.ts.mobile.tarsusplugin;

/**
 * What a plugin registers at one of the host's extension points.
 */
public interface ExtensionPointInterface {
    String __tarsusInterfaceName = "ExtensionPointInterface";
}
