/*
 * Builds a CookieResult from a ResponseCache of requests and from the session's ConfigSource,
 * which the constructor loads once from the Android context. loadCookies picks a matching request,
 * the DEFAULT method list or an empty result, then sets the result's expired, ready and secure
 * flags from isValid, the subclass hooks accept and canRetry, isActive and the PushDispatcher's
 * source request. It clears the given cache at the end, so one call consumes one batch of
 * requests. The static counters are shared by every instance, and their parity decides whether
 * some branches throw.
 */
package net.melbetec;

import android.content.Context;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.identity.PushDispatcher;
import app.request2.ResponseCache;
import app.session2.ConfigSource;
import app.session2.SessionStore;
import app.session5.ActionRequest;
import app.types.TypedHolder;

import java.util.Date;
import java.util.Iterator;

public abstract class CookieLoader implements TypedHolder<CookieResult> {
    public PushDispatcher source;
    public ConfigSource status;
    // Counters behind the parity checks below; a wrong parity raises an exception.
    public static int marker = 0;
    public static int stepIndex = 1;

    public CookieLoader(Context context, PushDispatcher pushDispatcher) {
        this.source = pushDispatcher;
        // status is fixed here; isActive and isValid read this field on every call, so a session
        // change after construction is not seen.
        this.status = SessionStore.loadSession(context);
    }

    /**
     * Subclass hook: when true, loadCookies may mark the result ready, depending on the
     * dispatcher's source request.
     */
    public abstract boolean accept(ResponseCache responseCache);

    /**
     * Subclass hook used when no request qualifies: true falls back to the DEFAULT method list,
     * false to an empty result.
     */
    public abstract boolean canRetry();

    /**
     * True when status is REMOTE, LOCAL or CACHE, and false for any other value, such as EMPTY.
     */
    public boolean isActive() {
        // (a ^ b) + ((a & b) << 1) equals a + b, so this is marker + 83; with marker 0 it gives
        // 83, which is odd, so the else branch runs.
        int i = (marker ^ 0x53) + ((marker & 0x53) << 1);
        stepIndex = i % 128;
        if (i % 2 == 0) {
            ConfigSource current = this.status;
            int trap = 23 / 0;
            if (current == ConfigSource.REMOTE) {
                marker = (stepIndex + 20 - 1) % 128;
                return true;
            }
        } else if (this.status == ConfigSource.REMOTE) {
            marker = (stepIndex + 20 - 1) % 128;
            return true;
        }
        if (this.status != ConfigSource.LOCAL) {
            i = (stepIndex & 0x69) + (stepIndex | 0x69);
            marker = i % 128;
            if (this.status != ConfigSource.CACHE) {
                i = (marker ^ 0x35) + ((marker & 0x35) << 1);
                stepIndex = i % 128;
                if (i % 2 == 0) {
                    int trap = 31 / 0;
                }
                return false;
            }
        }
        marker = (stepIndex + 20 - 1) % 128;
        return true;
    }

    /**
     * True only when status is neither EMPTY nor LOCAL; when it is false, loadCookies marks a
     * result expired.
     */
    public final boolean isValid() {
        int i = (stepIndex ^ 0x2f) + ((stepIndex & 0x2f) << 1);
        marker = i % 128;
        if (this.status != ConfigSource.EMPTY) {
            i = marker + 75;
            stepIndex = i % 128;
            if (this.status != ConfigSource.LOCAL) {
                i = (marker & 0x5f) + (marker | 0x5f);
                stepIndex = i % 128;
                return true;
            }
        }
        return false;
    }

    /*
     * Picks the first unexpired request whose method supports the default capability;
     * otherwise falls back to the default method list or an empty result.
     */
    @Override
    public final CookieResult loadCookies(ResponseCache responseCache) {
        new AuthMethodCache();
        // One timestamp serves every expiry check in this call, including the one on the
        // dispatcher's request, so all of them are judged against the same instant.
        Date date = new Date();
        CookieResult result = null;
        int i;
        if (responseCache != null) {
            Iterator<ActionRequest> iterator = responseCache.getRequests().iterator();
            while (iterator.hasNext()) {
                ActionRequest request = iterator.next();
                // Requests with no registered method are skipped without error.
                AbstractAuthenticationMethod method = AuthMethodCache.findMethod(request);
                if (method != null) {
                    // ((m | 9) << 1) - (m ^ 9) equals m + 9; an even sum throws before the expiry
                    // test is used.
                    i = ((marker | 9) << 1) - (marker ^ 9);
                    stepIndex = i % 128;
                    if (i % 2 == 0) {
                        request.isExpired(method.getValidity().intValue(), date);
                        throw null;
                    }
                    if (!request.isExpired(method.getValidity().intValue(), date) && method.supports(AuthCapability.DEFAULT)) {
                        result = CookieResult.fromEntry(request);
                        break;
                    }
                }
                i = (marker & 0x69) + (marker | 0x69);
                stepIndex = i % 128;
            }
            // Reached when no request qualified, including when the cache holds no requests.
            if (result == null) {
                i = marker + 66 - 1;
                stepIndex = i % 128;
                boolean retry = canRetry();
                if (i % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
                if (retry) {
                    new AuthMethodCache();
                    result = CookieResult.fromList(AuthMethodCache.getMethodsOfKind(AuthCapability.DEFAULT));
                } else {
                    result = CookieResult.empty();
                    i = ((stepIndex | 7) << 1) - (stepIndex ^ 7);
                    marker = i % 128;
                }
            }
        } else if (!canRetry()) {
            result = CookieResult.empty();
        } else {
            new AuthMethodCache();
            result = CookieResult.fromList(AuthMethodCache.getMethodsOfKind(AuthCapability.DEFAULT));
        }
        // expired is set only when a cache was given, so a null cache leaves it false even when
        // the session is invalid.
        if (!isValid()) {
            i = marker + 63;
            stepIndex = i % 128;
            if (responseCache != null) {
                i = (marker ^ 7) + ((7 & marker) << 1);
                stepIndex = i % 128;
                result.markExpired();
                if (i % 2 == 0) {
                    int trap = 4 / 0;
                }
            }
        }
        if (accept(responseCache)) {
            i = (stepIndex ^ 0x49) + ((stepIndex & 0x49) << 1);
            marker = i % 128;
            if (i % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            // With no dispatcher, or a dispatcher without a source request, the result becomes
            // ready. With a source request, it becomes ready only when that request has no method,
            // is expired or lacks DEFAULT support.
            if (this.source == null) {
                result.markReady();
            } else if (this.source.getSource() != null) {
                i = (stepIndex & 0x61) + (stepIndex | 0x61);
                marker = i % 128;
                ActionRequest request = this.source.getSource();
                AbstractAuthenticationMethod method = AuthMethodCache.findMethod(request);
                if (method == null || request.isExpired(method.getValidity().intValue(), date) || !method.supports(AuthCapability.DEFAULT)) {
                    result.markReady();
                }
            } else {
                result.markReady();
            }
        }
        // secure is set only when a dispatcher exists and the status is outside REMOTE, LOCAL and
        // CACHE.
        if (!isActive() && this.source != null) {
            i = (marker ^ 0x23) + ((marker & 0x23) << 1);
            stepIndex = i % 128;
            result.markSecure();
        }
        // This empties the caller's cache after the flags are set, so a later call over the same
        // cache finds no requests.
        if (responseCache != null) {
            responseCache.clear();
        }
        // (m & 0x39) + (m | 0x39) also equals m + 57; the result is returned only when the sum is
        // odd.
        i = (marker & 0x39) + (marker | 0x39);
        stepIndex = i % 128;
        if (i % 2 != 0) {
            return result;
        }
        throw null;
    }
}
