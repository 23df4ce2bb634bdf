/*
 * Runnable that checks whether the connection has been authorized by the time it runs. If it has
 * not, it aborts the session with ConnectionError.
 */
package app.connection;

import app.annotation.SessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class ConnectionTimeoutTask implements Runnable {

    public final SocketClient owner;


    public ConnectionTimeoutTask(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // check connection timeout
        // abort the session if still not authorized
        if (!SocketClient.isAuthorized(owner)) {

            // ConnectListener sets the flag, and the error, timeout and disconnect listeners clear
            // it. A drop before this runs therefore also leads to this abort.
            SessionCallback listener = (SessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.ConnectionError;

            listener.onAbort(reason, null, "Server did not respond to connection attempts");

        }
    }
}
