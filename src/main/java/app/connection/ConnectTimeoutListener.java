/*
 * On connect_timeout, logs the event, clears the authorized and connected flags, and aborts the
 * session with ConnectionError.
 */
package app.connection;

import io.socket.emitter.Emitter;

import app.annotation.SessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class ConnectTimeoutListener implements Emitter.Listener {

    public final SocketClient owner;


    public ConnectTimeoutListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        SocketClient.delegateLog(owner, args, "connect_timeout");
        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);


        // The listener must be set here: unlike BufferCountDownTimer, there is no null check
        // before the cast and the call.
        SessionCallback listener = (SessionCallback) SocketClient.getListener(owner);
        SNHybridOCRAbortReason reason =
                SNHybridOCRAbortReason.ConnectionError;

        listener.onAbort(reason, null, null);
    }
}
