/*
 * Runs on the UI thread after notifyLivenessFailed. It marks the camera stopped, stops capture and
 * stores the given frame as the activity's backup bitmap. Unless the holder is already cancelled,
 * it then runs a CancellationTask with the LivenessFailed rationale. Unlike TimeoutTask, it also
 * sets cameraStopped.
 */
package app.liveness.handler;

import android.graphics.Bitmap;

import app.liveness.activity.CancellationTask;
import app.liveness.activity.LivenessScreenHolder;

import sydedor.control.activities.SNLivenessActivity;

public class FailureTask implements Runnable {
    public final LivenessResultHandler handler;
    public final Bitmap image;

    public FailureTask(LivenessResultHandler handler, Bitmap image) {
        this.handler = handler;
        this.image = image;
    }

    @Override
    public void run() {
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).activity.cameraStopped = true;
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).stopCapture();
        SNLivenessActivity.setBackupBitmap(((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).activity, this.image);
        SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleLivenessFailed;
        LivenessScreenHolder holder = (LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get();
        // The cancellation check comes after the steps above, so capture is stopped and the bitmap
        // stored even for a screen that is already cancelled.
        if (!holder.isCancelled()) {
            holder.activity.runOnUiThread(new CancellationTask(holder, rationale, null));
        }
    }
}
