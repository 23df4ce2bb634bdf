/*
 * Runnable that reports a failed liveness result, with the given bitmap, to the session callback
 * of the activity reached through the manager's listener. The callback is cast to
 * LivenessResultHandler and given the bitmap through notifyLivenessFailed. Nothing happens when
 * the manager has no listener.
 */
package app.liveness.web;

import android.graphics.Bitmap;

import app.liveness.activity.LivenessActivityBridge;
import app.liveness.handler.LivenessResultHandler;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class LivenessFrameRunnable implements Runnable {
    public final SNLivenessManager manager;
    public final Bitmap bitmap;

    public LivenessFrameRunnable(SNLivenessManager manager, Bitmap bitmap) {
        super();
        this.manager = manager;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if(SNLivenessManager.getListener(this.manager) != null) {
            ((LivenessResultHandler) SNLivenessActivity.getSessionCallback(((LivenessActivityBridge)SNLivenessManager.getListener(this.manager)).activity)).notifyLivenessFailed(this.bitmap);
        }
    }
}
