package app.connection;

import app.annotation.HybridOcrSessionCallback;
import app.intent.ViewUtils;
import nornemex.control.models.SNHybridOCRAbortReason;

public class ServerErrorListener implements f.a.c.a_2.a_3 {


    public final SocketClient owner;

    public ServerErrorListener(SocketClient owner) {

        this.owner = owner;
    }

    @Override
    public void a(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.SERVER_ERROR);

        try {
            String errorMessage = null;

            // A null first argument still aborts, with a null message.
            if (args[0] != null) {
                errorMessage = args[0].toString();
            }

            HybridOcrSessionCallback callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.ServerError;


            callback.onAbort(reason, null, errorMessage);

        } catch (IndexOutOfBoundsException e) {

            // Reached when args is empty. The message is built from the SERVER_ERROR event plus
            // the exception text.
            String errorMessage;
            if (e.getCause() != null) {
                errorMessage = e.getCause().toString();
            } else {
                errorMessage = e.toString();
            }

            HybridOcrSessionCallback callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);
            SNHybridOCRAbortReason reason = SNHybridOCRAbortReason.ServerError;

            String reasonMessage = ViewUtils.appendObjectAndString(new StringBuilder(), ClientEvent.SERVER_ERROR, errorMessage);

            callback.onAbort(reason, null, reasonMessage);
            e.printStackTrace();

        } catch (Exception e) {

            // Any other exception is only printed, so no abort is reported.
            e.printStackTrace();
        }

    }


}
