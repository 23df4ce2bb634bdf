/*
 * Receives the outcome of a wallet action: a loaded page or a close.
 */
package app.wallet.ops;

import app.request3.PageLoader;

public interface ActionCallback {
    void onClosed();

    void onResult(PageLoader result);
}
