package app.network;

import android.content.Context;

/**
 * The app's one session and request queue (NetworkManager) under the name most callers hold it by:
 * FibiApplication.getSession() and getNetworkManager() both return it.
 */
public class FibiNetworkManager extends NetworkManager {

    public FibiNetworkManager(Context appContext) {
        super(appContext);
    }
}
