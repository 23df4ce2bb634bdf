/*
 * Relays the outcome of an authentication prompt route to a customer callback. When the route has
 * a next step, it relaunches the prompt activity on that step with this same handler. handle
 * reports success with the request wrapped as issuer credentials; update relaunches on RETRY if a
 * next route exists and otherwise reports the outcome's failure; cancel launches the next route if
 * there is one. The static counters are shared by all instances and by parity decide whether a
 * step throws.
 */
package app.auth;

import android.content.Context;

import app.auth.request.AuthenticationRequestFactory;
import app.auth.request.WrappedIssuerCredentials;
import app.auth3.AuthenticationPromptActivity;
import app.route.AuthenticationOutcome;
import app.route.Route;
import app.route.RouteHandler;
import app.session5.ActionRequest;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptCallback;

public final class PromptResultHandler implements RouteHandler {

    // Control-flow counters; their parity picks the branch taken.
    public static int flowCounter;
    public static int flowStep = 1;

    /**
     * May be null, in which case handle and update skip reporting to the customer.
     */
    public CustomerAuthenticationPromptCallback callback;
    public Context context;

    public PromptResultHandler(CustomerAuthenticationPromptCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void cancel(Route authenticationRequest) {
        int entry = flowCounter + 25;
        flowStep = entry % 128;
        // The next route is read before the parity check, so authenticationRequest must be
        // non-null.
        Route next = authenticationRequest.getNext();
        if (entry % 2 == 0) {
            // Always fails on this branch.
            int trap = 20 / 0;
        }
        if (next != null) {
            int launchStep = flowCounter + 95;
            flowStep = launchStep % 128;
            final Context resourceContext = context;
            final PromptResultHandler authenticationResultHandler = this;
            // Passing this handler means the results of the next prompt come back to the same
            // callback and context.
            AuthenticationPromptActivity.launch(resourceContext, authenticationRequest.getNext(), authenticationResultHandler);
            if (launchStep % 2 == 0) {
                throw null;
            }
        }
        int exitStep = flowStep + 33;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void handle(ActionRequest request, Route route) {
        AuthenticationRequestFactory authenticationRequestFactory = new AuthenticationRequestFactory();
        if (callback != null) {
            flowCounter = (flowStep + 87) % 128;
            CustomerAuthenticationPromptCallback customerAuthenticationPromptCallback = callback;
            WrappedIssuerCredentials wrappedIssuerCredentials = new WrappedIssuerCredentials(request);
            // Success reporting also advances AuthenticationRequestFactory's static counters, and
            // on an odd step it throws before the callback is invoked.
            int factoryStep = AuthenticationRequestFactory.flowStep + 81;
            AuthenticationRequestFactory.flowCounter = factoryStep % 128;
            if (factoryStep % 2 != 0) {
                throw null;
            }
            customerAuthenticationPromptCallback.onAuthenticationSuccess(wrappedIssuerCredentials);
            flowStep = (flowCounter + 99) % 128;
        }
        flowCounter = (flowStep + 109) % 128;
    }

    @Override
    public final void update(AuthenticationOutcome authenticationOutcome, Route authenticationRequest) {
        flowStep = (flowCounter + 71) % 128;
        // A retry continues only when another route follows; RETRY with no next route falls
        // through to failure reporting.
        if (authenticationOutcome == AuthenticationOutcome.RETRY) {
            flowCounter = (flowStep + 39) % 128;
            if (authenticationRequest.getNext() != null) {
                int retryStep = flowCounter + 117;
                flowStep = retryStep % 128;
                Route next = authenticationRequest.getNext();
                // The next route gets null passed through attach before it is launched again with
                // this handler.
                next.attach(null);
                AuthenticationPromptActivity.launch(context, next, this);
                if (retryStep % 2 == 0) {
                    throw null;
                }
                // Returning here keeps a handled retry from also calling onAuthenticationFailure.
                return;
            }
        }
        if (callback != null) {
            int failureStep = flowStep + 53;
            flowCounter = failureStep % 128;
            // Every outcome that is not a handled retry reaches the customer as the failure that
            // the outcome supplies.
            callback.onAuthenticationFailure(authenticationOutcome.getFailure());
            if (failureStep % 2 == 0) {
                throw null;
            }
        }
        flowCounter = (flowStep + 71) % 128;
    }
}
