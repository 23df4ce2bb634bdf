/*
 * Fades the liveness manager's preview to zero opacity, with 100 as fadeViewFor's duration
 * argument. It then runs HideViewAction, which clears the phase-two flags and starts a retry only
 * if finishOnComplete is true.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class HideAnimationAction implements Runnable {
    public final SNLivenessActivity activity;
    public final boolean finishOnComplete;

    public HideAnimationAction(SNLivenessActivity activity, boolean finishOnComplete) {
        this.activity = activity;
        this.finishOnComplete = finishOnComplete;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeViewFor(activity, 100, 0.0f, new app.liveness.activity.HideViewAction(this), SNLivenessActivity.getLivenessManager(activity).preview);
    }
}
