package com.facebook.stetho;

import android.content.Context;

/**
 * STAND-IN for the Stetho debug bridge (Chrome DevTools over adb), which is not a served package.
 * Only the SDK's optional script debugger calls it. There is no DevTools peer on this host, so
 * initialize keeps the configuration and opens nothing.
 */
public class Stetho {
    public static Initializer sInitializer;

    public static InitializerBuilder newInitializerBuilder(Context context) {
        return new InitializerBuilder(context);
    }

    public static Object defaultDumperPluginsProvider(Context context) {
        return context;
    }

    public static void initialize(Initializer initializer) {
        sInitializer = initializer;
    }

    public static class InitializerBuilder {
        public final Context context;
        public Object dumperPlugins;
        public Object inspectorModules;

        public InitializerBuilder(Context context) {
            this.context = context;
        }

        public InitializerBuilder enableDumpapp(Object plugins) {
            dumperPlugins = plugins;
            return this;
        }

        public InitializerBuilder enableWebKitInspector(Object modules) {
            inspectorModules = modules;
            return this;
        }

        public Initializer build() {
            return new Initializer(this);
        }
    }

    public static class Initializer {
        public final InitializerBuilder builder;

        public Initializer(InitializerBuilder builder) {
            this.builder = builder;
        }
    }
}
