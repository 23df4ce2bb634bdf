package com.alexii.j2v8debugger;

import android.content.Context;

/**
 * STAND-IN for the J2V8 DevTools debugger (a JitPack-only library built on Stetho). Only the
 * SDK's optional script debugger calls it; it hands the script provider on as the inspector
 * modules, which the Stetho stand-in keeps.
 */
public class StethoHelper {
    public static Object defaultInspectorModulesProvider(Context context, ScriptSourceProvider scriptSourceProvider) {
        return scriptSourceProvider;
    }
}
