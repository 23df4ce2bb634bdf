package app.core.data.search;

import android.content.Context;

import app.main.data.users.SearchResolverStore;

/**
 * The app's session (NetworkManager), which also keeps the device's users, under the name the
 * in-moment registration screen holds it by.
 */
public class SearchManager extends SearchResolverStore {

    public SearchManager(Context appContext) {
        super(appContext);
    }
}
