package app.network;

import android.content.Context;

import api.request.TitleLinkListener;
import app.cms.request.FaqRequest;
import app.core.data.search.SearchManager;

/**
 * The app's one session and request queue (NetworkManager) under the name most callers hold it by:
 * FibiApplication.getSession() and getNetworkManager() both return it.
 */
public class FibiNetworkManager extends SearchManager {

    public FibiNetworkManager(Context appContext) {
        super(appContext);
    }

    /** Loads the questions and answers; the listener hears them or the error. */
    public void requestFaq(TitleLinkListener listener) {
        enqueue(new FaqRequest(listener));
    }
}
