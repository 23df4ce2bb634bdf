package com.ts.mobile.tarsusplugin;

/**
 * A plugin script loaded into the engine, as the policy script sees it.
 */
public interface TarsusPlugin {
    String __tarsusInterfaceName = "TarsusPlugin";
}
