/*
 * Handles the server-error socket event by aborting the session with ServerError, with the first
 * argument's text as the description. An empty argument list aborts with a description built from
 * the exception. Other failures are only printed.
 */
package app.connection;

import io.socket.emitter.Emitter;

import app.annotation.SessionCallback;
import app.intent.ViewUtils;
import nornemex.control.models.SNHybridOCRAbortReason;

public class ServerErrorListener implements Emitter.Listener {


    public final SocketClient owner;

    public ServerErrorListener(SocketClient owner) {

        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.SERVER_ERROR);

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

            // Reached only when args is empty. The cause's text is used when there is one,
            // otherwise the exception's own.
            String errorMessage;
            if (e.getCause() != null) {
                errorMessage = e.getCause().toString();
            } else {
                errorMessage = e.toString();
            }

            SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.ServerError;

            // Prefixes the SERVER_ERROR event to the message to form the description.
            String reasonMessage = ViewUtils.appendObjectAndString(new StringBuilder(), ClientEvent.SERVER_ERROR, errorMessage);

            callback.onAbort(reason, null, reasonMessage);
            e.printStackTrace();

        } catch (Exception e) {

            // Any other exception, such as a missing listener, is printed only, and no abort is
            // reported.
            e.printStackTrace();
        }

    }


}
