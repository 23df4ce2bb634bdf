/*
 * Runs on the UI thread after notifyLivenessTimeout. It stops capture and stores the given frame
 * as the activity's backup bitmap. Unless the holder is already cancelled, it then runs a
 * CancellationTask with the LivenessTimeout rationale. Unlike FailureTask, it leaves cameraStopped
 * untouched.
 */
package app.liveness.handler;

import android.graphics.Bitmap;

import app.liveness.activity.CancellationTask;
import app.liveness.activity.LivenessScreenHolder;

import sydedor.control.activities.SNLivenessActivity;

public class TimeoutTask implements Runnable {
    public final LivenessResultHandler handler;
    public final Bitmap image;

    public TimeoutTask(LivenessResultHandler handler, Bitmap image) {
        this.handler = handler;
        this.image = image;
    }

    @Override
    public void run() {
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).stopCapture();
        SNLivenessActivity.setBackupBitmap(((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).activity, this.image);
        SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleLivenessTimeout;
        LivenessScreenHolder holder = (LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get();
        // The cancellation check comes after the steps above, so capture stops and the bitmap is
        // stored even for an already cancelled screen.
        if (!holder.isCancelled()) {
            holder.activity.runOnUiThread(new CancellationTask(holder, rationale, null));
        }
    }
}
