/*
 * Handles the process-completed event. It logs the event and, only while the session manager's
 * listener-called flag is unset, sets that flag and posts a ScanCompletedNotifier to the main
 * thread.
 */
package app.connection;

import io.socket.emitter.Emitter;

import android.os.Handler;
import android.os.Looper;

import app.annotation.SessionCallback;
import app.annotation.HybridOcrSessionManager;
import app.annotation.ScanCompletedNotifier;

public class ProcessCompletedListener implements Emitter.Listener {

    public final SocketClient owner;


    public ProcessCompletedListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {

        SocketClient.delegateClientLog(owner, args, ClientEvent.PROCESS_COMPLETED);

        // Notify the listener once that the scan has finished

        SessionCallback callback = (SessionCallback) SocketClient.getListener(owner);

        // The flag is set before posting, so a repeated event arriving later finds it set and does
        // nothing.
        if (!HybridOcrSessionManager.isListenerCalled(callback.manager)) {

            // mark the listener as notified
            HybridOcrSessionManager.setListenerCalled(callback.manager, true);

            // Posting to the main looper runs the notifier on the UI thread, whatever thread
            // delivered the event.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new ScanCompletedNotifier(callback));
        }
    }
}
