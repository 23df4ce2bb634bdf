/*
 * Handles the event-error socket event by aborting the session with ServerError, using the first
 * argument's text as the description. An empty argument list still aborts, with a description
 * built from the exception. Any other failure is only printed.
 */
package app.connection;

import io.socket.emitter.Emitter;

import app.annotation.SessionCallback;
import app.intent.ViewUtils;
import nornemex.control.models.SNHybridOCRAbortReason;

public class EventErrorListener implements Emitter.Listener {


    public final SocketClient owner;

    public EventErrorListener(SocketClient owner) {

        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.EVENT_ERROR);

        try {
            String errorMessage = null;

            // A null first argument leaves the description null.
            if (args[0] != null) {
                errorMessage = args[0].toString();
            }

            SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.ServerError;


            callback.onAbort(reason, null, errorMessage);

        } catch (IndexOutOfBoundsException e) {

            // Reached only when args is empty. The cause's text is preferred over the exception's
            // own text when a cause exists.
            String errorMessage;
            if (e.getCause() != null) {
                errorMessage = e.getCause().toString();
            } else {
                errorMessage = e.toString();
            }

            SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.ServerError;

            // Joins the SERVER_ERROR event and the message into one description.
            String reasonMessage = ViewUtils.appendObjectAndString(new StringBuilder(), ClientEvent.SERVER_ERROR, errorMessage);

            callback.onAbort(reason, null, reasonMessage);
            e.printStackTrace();

        } catch (Exception e) {

            // Other failures, such as a missing listener or an exception inside onAbort, are
            // printed only and no abort is reported.
            e.printStackTrace();
        }

    }


}
