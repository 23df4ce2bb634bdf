/*
 * Runnable that delivers a successful liveness result. It takes the listener bridge from the
 * manager, looks up its activity's session callback as a LivenessResultHandler and passes the
 * bitmap to notifyLivenessSuccess.
 */
package app.liveness.web;

import android.graphics.Bitmap;

import app.liveness.activity.LivenessActivityBridge;
import app.liveness.handler.LivenessResultHandler;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class ReferenceFrameRunnable implements Runnable {
    public final Bitmap bitmap;
    public final SNLivenessManager manager;

    public ReferenceFrameRunnable(SNLivenessManager manager, Bitmap bitmap) {
        super();
        this.manager = manager;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Skip delivery when the listener has already been cleared.
        LivenessActivityBridge bridge = (LivenessActivityBridge) SNLivenessManager.getListener(this.manager);
        if (bridge == null) {
            return;
        }
        // The listener is read once into a local, so the same bridge serves the null check and
        // this lookup.
        LivenessResultHandler handler = (LivenessResultHandler) SNLivenessActivity.getSessionCallback(bridge.activity);
        handler.notifyLivenessSuccess(this.bitmap);
    }
}
