package app.route;

import app.session5.ActionRequest;

/**
 * Callbacks for the result, the cancellation and updates of a route.
 */
public interface RouteHandler {

    public void handle(final ActionRequest result, final Route prompt);


    public void cancel(final Route prompt);


    /**
     * Receives an AuthenticationOutcome for the route instead of an ActionRequest.
     */
    public void update(final AuthenticationOutcome update, final Route prompt);

}
