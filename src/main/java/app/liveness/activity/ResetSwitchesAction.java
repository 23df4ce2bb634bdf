/*
 * Last step of the retry chain. It follows two owner links back to the activity and returns
 * retryDone and retryStarted to false once the fade-out ends.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class ResetSwitchesAction implements Runnable {
    public final app.liveness.activity.FadeOutViewsAction owner;

    public ResetSwitchesAction(app.liveness.activity.FadeOutViewsAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SNLivenessActivity activity = this.owner.owner.activity;
        activity.retryDone = false;
        activity.retryStarted = false;
    }
}
