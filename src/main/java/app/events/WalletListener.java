/*
 * Callbacks reporting success, or an error as a PageLoader, for wallet checks and changes.
 */
package app.events;

import app.request3.PageLoader;

public interface WalletListener {
    void onCheckSuccess();

    void onCheckError(PageLoader result);

    void onChangeSuccess();

    void onChangeError(PageLoader result);
}
