/*
 * Handles the library-initialized event. It runs the client's main-thread step, notifies the
 * preview listener on the activity's UI thread, and marks the client connected. It then asks the
 * server to reset, sending "dev_mode" first when the client is aborted.
 */
package app.connection;

import io.socket.emitter.Emitter;

import android.app.Activity;

import app.annotation.SessionCallback;
import app.annotation.HybridOcrSessionManager;
import app.annotation.ScanStartNotifier;

public class InitLibraryListener implements Emitter.Listener {

    public final SocketClient owner;

    public InitLibraryListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        SocketClient.delegateClientLog(owner, args, ClientEvent.ON_INIT_LIBRARY);

        SocketClient.runOnMainThread(owner);

        // init scan is finished, notify the listener
        if (SocketClient.getListener(owner) != null) {
            SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);

            // The activity is held weakly, so it must still be alive here: otherwise get() returns
            // null and the runOnUiThread call fails.
            if (HybridOcrSessionManager.getListenerForPreview(callback.manager) != null) {
                ((Activity) HybridOcrSessionManager.getActivityWeakRef(callback.manager).get())
                        .runOnUiThread(new ScanStartNotifier(callback));

            }
        }

        // Connected is set only after the notifications, and before the reset messages are sent.
        SocketClient.setConnected(owner, true);

        if (SocketClient.isAborted(owner)) {
            // Sent before "doReset", so the server receives the two messages in that order.
            SocketClient.getSocket(owner).emitMessage("dev_mode");
        }
        SocketClient.getSocket(owner).emitMessage("doReset");

    }
}
