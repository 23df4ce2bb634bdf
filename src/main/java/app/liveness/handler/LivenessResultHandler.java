/*
 * Receives liveness outcomes through LivenessResultSink and turns each one into work on the
 * listener's activity. The completed, timeout and failed outcomes each wrap the handler in a task
 * (CompletionTask, TimeoutTask, FailureTask) sent through runOnUiThread. Success updates the
 * toast, starts the success animation and hides the loader directly, then schedules
 * SaveFaceImageTask for later. The listener is reached only through a WeakReference, and every use
 * casts it to LivenessScreenHolder, so the constructor argument has to be one. The tasks reach the
 * listener again through getListenerRef.
 */
package app.liveness.handler;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

import livenesssdk.core.common.Logger;
import app.liveness.activity.LivenessScreenHolder;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.common.SNUtils;

public class LivenessResultHandler implements LivenessResultSink {
    public static final String TAG = "q.a.b.h";
    /**
     * Weak, so the handler does not by itself keep the screen alive; get() returns null once the
     * referent has been collected.
     */
    public WeakReference<LivenessListener> activityRef;

    @Override
    public void notifyLivenessCompleted() {
        Logger.logger.debug(TAG, SNUtils.getCallerMethodName(), "Liveness completed");
        LivenessScreenHolder activity = (LivenessScreenHolder) activityRef.get();
        app.liveness.handler.CompletionTask task = new app.liveness.handler.CompletionTask(this);
        activity.activity.runOnUiThread(task);
    }

    @Override
    public void notifyLivenessSuccess(Bitmap image) {
        Logger.logger.debug(TAG, SNUtils.getCallerMethodName(), "Liveness success");
        // Views are changed here directly, and new Handler() binds to the calling thread's Looper,
        // so this method has to run on a thread with a Looper, normally the main thread.
        SNLivenessActivity.getToastView(((LivenessScreenHolder) activityRef.get()).activity).setText(SNLivenessActivity.getUiCustomization(((LivenessScreenHolder) activityRef.get()).activity).getSuccessMessage());
        SNLivenessActivity.startSuccessAnimation(((LivenessScreenHolder) activityRef.get()).activity);
        SNLivenessActivity.getLoaderBar(((LivenessScreenHolder) activityRef.get()).activity).setVisibility(View.INVISIBLE);
        // SaveFaceImageTask runs 1000 ms later and posts delivery a further 1000 ms after that, so
        // the result reaches the callback about 2000 ms after success.
        new Handler().postDelayed(new app.liveness.handler.SaveFaceImageTask(this, image), 1000);
    }

    @Override
    public void notifyLivenessTimeout(Bitmap image) {
        Logger.logger.debug(TAG, SNUtils.getCallerMethodName(), "Liveness timeout");
        LivenessScreenHolder activity = (LivenessScreenHolder) activityRef.get();
        app.liveness.handler.TimeoutTask task = new app.liveness.handler.TimeoutTask(this, image);
        activity.activity.runOnUiThread(task);
    }

    @Override
    public void notifyLivenessFailed(Bitmap image) {
        Logger.logger.debug(TAG, SNUtils.getCallerMethodName(), "Liveness failed");
        LivenessScreenHolder activity = (LivenessScreenHolder) activityRef.get();
        app.liveness.handler.FailureTask task = new app.liveness.handler.FailureTask(this, image);
        activity.activity.runOnUiThread(task);
    }

    public LivenessResultHandler(LivenessListener livenessListener) {
        activityRef = new WeakReference<>(livenessListener);
    }

    /**
     * Static accessor used by the task classes. It returns the raw WeakReference, so callers cast
     * get() themselves.
     */
    public static WeakReference getListenerRef(LivenessResultHandler handler) {
        return handler.activityRef;
    }
}
