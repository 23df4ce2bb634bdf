package app.fetch;

import android.content.Context;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.auth.CipherMode;
import app.payment.mapping.WalletController;
import app.session5.ActionRequest;
import app.session5.ActionResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Gives the credentials the customer set for the next transaction, shared by the whole process.
 */
public final class SharedSettingsProvider {
    public static final Shared shared = new Shared();

    public final Shared getShared() {
        return shared;
    }

    public final Shared getPreferences() {
        return shared;
    }

    /**
     * Checks the credentials with the customer's method they belong to; credentials it accepts
     * are kept for the next transaction.
     */
    public final ActionResult fetch(Context context, ActionRequest request, WalletController owner) {
        AbstractAuthenticationMethod method = AuthMethodCache.findMethod(request);
        if (method == null) {
            return ActionResult.INVALID;
        }
        ActionResult result = method.checkHandler(request, AuthCapability.WALLET);
        if (result == ActionResult.CONTINUE) {
            shared.set(request);
        }
        return result;
    }

    public static final class Shared {
        public final List<ActionRequest> requests = new ArrayList<>();

        /**
         * Starts afresh: credentials set before no longer count.
         */
        public final synchronized void start() {
            this.requests.clear();
        }

        public final synchronized void clear() {
            this.requests.clear();
        }

        /**
         * Drops the credentials their method no longer accepts, after the methods changed.
         */
        public final synchronized void sync() {
            Iterator<ActionRequest> it = this.requests.iterator();
            while (it.hasNext()) {
                ActionRequest request = it.next();
                AbstractAuthenticationMethod method = AuthMethodCache.findMethod(request);
                if (method == null || method.checkHandler(request, AuthCapability.WALLET) != ActionResult.CONTINUE) {
                    it.remove();
                }
            }
        }

        /**
         * Whether credentials of the given method are kept.
         */
        public final synchronized boolean isAuthenticated(CipherMode mode) {
            for (ActionRequest request : this.requests) {
                if (mode.equals(request.getKeyProvider())) {
                    return true;
                }
            }
            return false;
        }

        public final synchronized void set(ActionRequest request) {
            this.requests.clear();
            this.requests.add(request);
        }
    }
}
