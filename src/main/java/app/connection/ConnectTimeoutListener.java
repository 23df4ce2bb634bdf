package app.connection;

import app.annotation.HybridOcrSessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class ConnectTimeoutListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;


    public ConnectTimeoutListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {
        SocketClient.delegateLog(owner, args, "connect_timeout");
        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);


        // Unlike connect_error, this aborts at once with ConnectionError and no message.
        HybridOcrSessionCallback listener = (HybridOcrSessionCallback) SocketClient.getListener(owner);
        SNHybridOCRAbortReason reason =
                SNHybridOCRAbortReason.ConnectionError;

        listener.onAbort(reason, null, null);
    }
}
