package com.ts.mobile.tarsus;

import android.content.Context;

import com.eclipsesource.v8.V8Object;
import com.eclipsesource.v8.V8ScriptException;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;
import com.ts.mobile.tarsusplugin.TarsusPlugin;

/**
 * Loads plugin scripts into the engine: the plugin's code is evaluated and the object it yields
 * is the plugin.
 */
public class TarsusPluginManager {
    public static final String TAG = Log.getLogTag(TarsusPluginManager.class);

    public final Context context;
    public final TarsusEngine engine;

    public TarsusPluginManager(Context context, TarsusEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    public TarsusPlugin loadPlugin(String pluginCode) {
        V8Object plugin;
        try {
            plugin = engine.getRuntime().executeObjectScript(pluginCode);
        } catch (V8ScriptException e) {
            Log.e(TAG, "failed to load plugin", e);
            throw AuthenticationErrorImpl.create(AuthenticationErrorCode.Internal, "Failed to load plugin: " + e.getMessage(), null);
        }
        if (MarshallingUtils.isJsNull(plugin)) {
            throw AuthenticationErrorImpl.create(AuthenticationErrorCode.Internal, "Plugin script yields no plugin", null);
        }
        try {
            return MarshallingUtils.marshalJsValueToInterface(plugin, TarsusPlugin.class, null, false);
        } finally {
            plugin.release();
        }
    }
}
