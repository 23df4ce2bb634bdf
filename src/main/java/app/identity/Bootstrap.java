package app.identity;

import android.content.Context;

import app.request3.ClientConfig;
import app.request3.PageLoader;

/**
 * The wallet's start-up hooks on the device.
 */
public final class Bootstrap {

    /**
     * Called before the wallet reads its settings from the app's manifest. The settings are
     * read straight from the package manager, so there is nothing to set up first.
     */
    public static void ensureInitialized() {
    }

    /**
     * The device got a new push token: checks that push messages can reach it, as when the
     * wallet was set up.
     */
    public static PageLoader startProbe(Context context) {
        PageLoader loader = new PageLoader(ClientConfig.DEFAULT);
        PushDispatcher.sendToken(loader, context);
        return loader;
    }
}
