package app.state;

import android.content.Context;

import app.identity.PushDispatcher;
import app.request2.ResponseCache;
import net.melbetec.CookieLoader;

/**
 * The loader WalletValidator checks the wallet's access with: a result is always asked to be
 * ready, and with no usable request it offers the default authentication methods.
 */
public final class AccessChecker extends CookieLoader {

    public AccessChecker(Context context, PushDispatcher pushDispatcher) {
        super(context, pushDispatcher);
    }

    @Override
    public boolean accept(ResponseCache responseCache) {
        return true;
    }

    @Override
    public boolean canRetry() {
        return true;
    }
}
