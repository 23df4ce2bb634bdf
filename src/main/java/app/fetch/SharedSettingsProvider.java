package app.fetch;

import app.session5.ActionRequest;

import java.util.ArrayList;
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
    }
}
