package app.liveness.handler;

import android.graphics.Bitmap;

/**
 * Receives the outcome of a liveness check.
 */
public interface LivenessResultSink {
    void notifyLivenessCompleted();

    void notifyLivenessSuccess(Bitmap image);

    void notifyLivenessTimeout(Bitmap image);

    void notifyLivenessFailed(Bitmap image);
}
