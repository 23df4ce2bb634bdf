package app.location4;

import app.request3.PageLoader;

/**
 * Told how a logout of the wallet ended.
 */
public interface TrackerCallback {
    void onLogoutSuccess();

    void onLogoutError(PageLoader result);
}
