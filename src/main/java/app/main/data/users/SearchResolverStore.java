package app.main.data.users;

import android.content.Context;

import app.network.NetworkManager;

/**
 * The app's session (NetworkManager), which also keeps the device's users, under the name the
 * login screen holds it by.
 */
public class SearchResolverStore extends NetworkManager {

    public SearchResolverStore(Context appContext) {
        super(appContext);
    }
}
