package app.connection;

import android.app.Activity;

import app.annotation.HybridOcrSessionCallback;
import app.annotation.HybridOcrSessionManager;
import app.annotation.ScanStartNotifier;

public class InitLibraryListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;

    public InitLibraryListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {
        SocketClient.delegateClientLog(owner, args, ClientEvent.ON_INIT_LIBRARY);

        SocketClient.postToMainThread(owner);

        // init scan is finished, notify the listener
        if (SocketClient.getListener(owner) != null) {
            HybridOcrSessionCallback callback = (HybridOcrSessionCallback) SocketClient.getListener(owner);

            // The start notifier runs on the activity's UI thread, and only when a frame listener
            // is set.
            if (HybridOcrSessionManager.getFrameListener(callback.manager) != null) {
                ((Activity) HybridOcrSessionManager.getActivityWeakRef(callback.manager).get())
                        .runOnUiThread(new ScanStartNotifier(callback));

            }
        }

        // Connected is set only after the start notice is dispatched.
        SocketClient.setConnected(owner, true);

        // dev_mode is sent only when aborted, and always before doReset.
        if (SocketClient.isAborted(owner)) {
            SocketClient.getSocket(owner).emitMessage("dev_mode");
        }
        SocketClient.getSocket(owner).emitMessage("doReset");

    }
}
