/*
 * Gives the RequestHandler the DEFAULT capability and one ResponseCache per store, kept for the
 * store's lifetime. getCache returns that same instance on every call, so all callers share its
 * contents.
 */
package net.melbetec;

import app.auth.AuthCapability;
import app.request2.RequestHandler;
import app.request2.ResponseCache;

public final class CookieStore extends RequestHandler {
    // Counters behind the parity checks below; a wrong parity raises an exception.
    public static int lastIndex = 0;
    public static int nextIndex = 1;
    /**
     * A cache passed to CookieLoader.loadCookies is cleared there.
     */
    public ResponseCache cache = new ResponseCache();

    @Override
    public final AuthCapability createLoader() {
        int i = lastIndex + 33;
        nextIndex = i % 128;
        AuthCapability authCapability;
        // Both branches pick DEFAULT; the parity of lastIndex + 33 only decides whether the even
        // branch throws.
        if (i % 2 != 0) {
            authCapability = AuthCapability.DEFAULT;
        } else {
            authCapability = AuthCapability.DEFAULT;
            int trap = 60 / 0;
        }
        i = (nextIndex & 0x15) + (nextIndex | 0x15);
        lastIndex = i % 128;
        return authCapability;
    }

    @Override
    public final ResponseCache getCache() {
        int i = (nextIndex ^ 9) + ((nextIndex & 9) << 1);
        lastIndex = i % 128;
        ResponseCache responseCache = this.cache;
        i = (nextIndex & 1) + (nextIndex | 1);
        lastIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 75 / 0;
        }
        return responseCache;
    }
}
