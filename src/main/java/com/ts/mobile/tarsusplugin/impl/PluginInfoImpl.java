package com.ts.mobile.tarsusplugin.impl;

import com.ts.mobile.tarsusplugin.PluginInfo;

/**
 * Implements {@link PluginInfo}.
 */
public class PluginInfoImpl extends PluginInfo {
}
