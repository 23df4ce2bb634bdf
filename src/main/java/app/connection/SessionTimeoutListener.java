package app.connection;

import org.json.JSONObject;

import app.annotation.HybridOcrSessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class SessionTimeoutListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;


    public SessionTimeoutListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.TIMEOUT);

        try {

            JSONObject jsonObject = null;
            HybridOcrSessionCallback callback = null;
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.SessionTimeout;
            // Every path aborts with SessionTimeout. The server JSON is forwarded only when the
            // first argument is a JSONObject.
            if (args[0] instanceof JSONObject) {
                jsonObject = (JSONObject) args[0];
                callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);
                callback.onAbort(reason, jsonObject, null);
            } else {
                callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);
                callback.onAbort(reason, null, null);
            }

        } catch (IndexOutOfBoundsException e) {
            // An empty args array throws ArrayIndexOutOfBoundsException, a subclass, and ends up
            // here to abort without a payload.
            HybridOcrSessionCallback callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.SessionTimeout;
            callback.onAbort(reason, null, null);
        }
    }
}
