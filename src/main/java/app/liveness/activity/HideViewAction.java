/*
 * Completion step after HideAnimationAction's fade-out. It resets both phaseTwoDone and
 * phaseTwoStarted, and calls startRetry only when the owning action was built with
 * finishOnComplete true.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class HideViewAction implements Runnable {
    public final app.liveness.activity.HideAnimationAction state;

    public HideViewAction(app.liveness.activity.HideAnimationAction state) {
        this.state = state;
    }

    @Override
    public void run() {
        this.state.activity.phaseTwoDone = false;
        this.state.activity.phaseTwoStarted = false;
        if (this.state.finishOnComplete) {
            SNLivenessActivity.startRetry(this.state.activity);
        }
    }
}
