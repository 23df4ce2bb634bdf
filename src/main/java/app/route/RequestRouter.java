/*
 * Forwards each RouteHandler callback for an AuthenticationPromptActivity. On every call it looks
 * up the handler stored under that activity's request id in the registry. If one is found, it
 * unregisters that entry, passes the same arguments to the handler and finishes the activity. If
 * none is found, the activity is neither forwarded nor finished. The static guardA and guardB are
 * rewritten on every call.
 */
package app.route;

import app.auth3.AuthenticationPromptActivity;
import app.session5.ActionRequest;

// Passes each callback on to the handler registered for the manager's request and closes the manager.
public final class RequestRouter implements RouteHandler {
    public static int guardA;
    public static int guardB = 1;
    /**
     * Activity whose request id is the registry key, and which is closed once a handler has taken
     * the callback.
     */
    public AuthenticationPromptActivity manager;

    public RequestRouter(AuthenticationPromptActivity manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(final ActionRequest result,
                             final Route prompt) {
        int state = guardA + 79;
        guardB = state % 128;
        RouteHandler taskHandler = AuthenticationPromptActivity.getRegistry().findHandler(
                AuthenticationPromptActivity.getRequestId(manager));
        if (taskHandler != null) {
            state = guardB + 89;
            guardA = state % 128;
            // Unregistering before the forwarded call means the handler runs with its own entry
            // already removed.
            AuthenticationPromptActivity.getRegistry().unregister(
                    AuthenticationPromptActivity.getRequestId(manager));
            taskHandler.handle(result, prompt);
            manager.finish();
            if (state % 2 != 0) {
                throw new NullPointerException();
            }
        }
        state = guardA + 45;
        guardB = state % 128;
        if (state % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final void cancel(final Route prompt) {
        int state = guardB + 83;
        guardA = state % 128;
        if (state % 2 == 0) {
            // Same lookup, removal, forwarding and finish as handle, but passing only the route to
            // cancel.
            RouteHandler taskHandler = AuthenticationPromptActivity.getRegistry().findHandler(
                    AuthenticationPromptActivity.getRequestId(manager));
            if (taskHandler != null) {
                AuthenticationPromptActivity.getRegistry().unregister(
                        AuthenticationPromptActivity.getRequestId(manager));
                taskHandler.cancel(prompt);
                manager.finish();
                guardB = (guardA + 49) % 128;
            }
            state = guardA + 41;
            guardB = state % 128;
            if (state % 2 != 0) {
                return;
            }
            throw new NullPointerException();
        }
        AuthenticationPromptActivity.getRegistry().findHandler(
                AuthenticationPromptActivity.getRequestId(manager));
        throw new NullPointerException();
    }

    @Override
    public final void update(final AuthenticationOutcome update,
                             final Route prompt) {
        int state = guardB + 13;
        guardA = state % 128;
        // The lookup runs before the parity check.
        RouteHandler taskHandler = AuthenticationPromptActivity.getRegistry().findHandler(
                AuthenticationPromptActivity.getRequestId(manager));
        if (state % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        if (taskHandler != null) {
            AuthenticationPromptActivity.getRegistry().unregister(
                    AuthenticationPromptActivity.getRequestId(manager));
            // The outcome and route go to the found handler unchanged, and the activity finishes
            // only after the handler returns.
            taskHandler.update(update, prompt);
            manager.finish();
        }
        guardA = (guardB + 63) % 128;
    }
}
