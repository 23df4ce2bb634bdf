/*
 * Runnable that reports a liveness timeout, with the given bitmap, to the session callback of the
 * activity reached through the manager's listener. The callback is cast to LivenessResultHandler
 * and notifyLivenessTimeout is called. Nothing happens when the manager has no listener.
 */
package app.liveness.web;

import android.graphics.Bitmap;

import app.liveness.activity.LivenessActivityBridge;
import app.liveness.handler.LivenessResultHandler;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class PassiveFrameRunnable implements Runnable {
    public final Bitmap bitmap;
    public final SNLivenessManager manager;

    public PassiveFrameRunnable(SNLivenessManager manager, Bitmap bitmap) {
        super();
        this.manager = manager;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if(SNLivenessManager.getListener(this.manager) != null) {
            ((LivenessResultHandler) SNLivenessActivity.getSessionCallback(((LivenessActivityBridge) SNLivenessManager.getListener(this.manager)).activity)).notifyLivenessTimeout(this.bitmap);
        }
    }
}
