/*
 * Handles the session-timeout event by aborting the session with SessionTimeout. The first
 * argument is passed as the error JSON when it is a JSONObject, and null is passed otherwise.
 */
package app.connection;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import app.annotation.SessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class SessionTimeoutListener implements Emitter.Listener {

    public final SocketClient owner;


    public SessionTimeoutListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.TIMEOUT);

        try {

            JSONObject jsonObject = null;
            SessionCallback callback = null;
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.SessionTimeout;
            // A null or non-JSON argument takes the else branch. Both branches use the same
            // listener and reason and give no description.
            if (args[0] instanceof JSONObject) {
                jsonObject = (JSONObject) args[0];
                callback = (SessionCallback) SocketClient.getListener(owner);
                callback.onAbort(reason, jsonObject, null);
            } else {
                callback = (SessionCallback) SocketClient.getListener(owner);
                callback.onAbort(reason, null, null);
            }

        } catch (IndexOutOfBoundsException e) {
            // An empty argument list aborts the same way with no error JSON, so every path reports
            // SessionTimeout.
            SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.SessionTimeout;
            callback.onAbort(reason, null, null);
        }
    }
}
