/*
 * Runnable that switches the activity into its processing display. It sets a flag on the activity
 * and fades all views to alpha 0 while keeping the instructions layout fully visible. It then
 * shows the loader bar and the customized processing message, and schedules a LoaderDelayRunnable
 * 300 ms later. It does nothing when the manager has no listener.
 */
package app.liveness.web;

import android.os.Handler;
import android.view.View;

import app.liveness.activity.LivenessActivityBridge;
import app.liveness.activity.LoaderDelayRunnable;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class ShowPreviewRunnable implements Runnable {
    public final SNLivenessManager manager;

    public ShowPreviewRunnable(SNLivenessManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        if(SNLivenessManager.getListener(this.manager) != null) {
            LivenessActivityBridge bridge = (LivenessActivityBridge) SNLivenessManager.getListener(this.manager);
            SNLivenessActivity.returnFlag(bridge.activity, true);
            SNLivenessActivity.fadeAllViewsOf(bridge.activity, 0f);
            // Alpha is restored to 1 after fadeAllViewsOf, so this order keeps the instructions
            // visible.
            bridge.activity.instructionsLayout.setAlpha(1f);
            SNLivenessActivity.getLoaderBar(bridge.activity).setVisibility(View.VISIBLE);
            SNLivenessActivity activity = bridge.activity;
            SNLivenessActivity.showMessageOf(activity, SNLivenessActivity.getUiCustomization(activity).getProcessingMessage());
            // new Handler() binds to the calling thread's looper, so run() must execute on a
            // thread with a looper, such as the UI thread.
            new Handler().postDelayed(new LoaderDelayRunnable(bridge), 300);
        }
    }
}
