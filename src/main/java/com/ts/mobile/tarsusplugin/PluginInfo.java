package com.ts.mobile.tarsusplugin;

import com.ts.mobile.tarsusplugin.impl.PluginInfoImpl;

/**
 * Struct containing information about the plugin.
 */
public abstract class PluginInfo {
    /**
     * Fields are public and boxed. They can be written directly without the setters and may hold
     * null.
     */
    public String mPluginName;

    /**
     * Get the name of the plugin.
     *
     * @return plugin name.
     */
    public String getPluginName() {
        return mPluginName;
    }

    /**
     * The required plugin API level is a number separate from the plugin's own major, minor and
     * patch version.
     */
    public Integer mRequiredPluginApiLevel;

    /**
     * Get the required plugin API level of the plugin.
     *
     * @return the plugin API level.
     */
    public Integer getRequiredPluginApiLevel() {
        return mRequiredPluginApiLevel;
    }

    public Integer mVersionMajor;

    /**
     * The major version of the plugin.
     *
     * @return plugin major version.
     */
    public Integer getVersionMajor() {
        return mVersionMajor;
    }

    public Integer mVersionMinor;

    /**
     * The minor version of the plugin.
     *
     * @return plugin minor version.
     */
    public Integer getVersionMinor() {
        return mVersionMinor;
    }

    public Integer mVersionPatch;

    /**
     * The patch version of the plugin.
     *
     * @return plugin patch version.
     */
    public Integer getVersionPatch() {
        return mVersionPatch;
    }

    public void setPluginName(String pluginName) {
        mPluginName = pluginName;
    }

    public void setRequiredPluginApiLevel(Integer requiredPluginApiLevel) {
        mRequiredPluginApiLevel = requiredPluginApiLevel;
    }

    public void setVersionMajor(Integer versionMajor) {
        mVersionMajor = versionMajor;
    }

    public void setVersionMinor(Integer versionMinor) {
        mVersionMinor = versionMinor;
    }

    public void setVersionPatch(Integer versionPatch) {
        mVersionPatch = versionPatch;
    }

    /**
     * Static and not final, so this single value is shared by every instance and can be
     * reassigned.
     */
    public static String __tarsusInterfaceName = "PluginInfo";

    /**
     * Create an empty PluginInfo object.
     *
     * @return empty PluginInfo object.
     */
    public static PluginInfo create() {
        // Returns the concrete PluginInfoImpl because this class is abstract.
        return new PluginInfoImpl();
    }
}
