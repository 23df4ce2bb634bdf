package protocol.state;

import app.session5.ActionRequest;

/**
 * Hears how getting a wallet credential ended: the request to go on with, or the status that
 * stopped it.
 */
public interface ResultCallback {

    void handle(ActionRequest request);

    void handle(CallbackStatus status);
}
