/*
 * Fades the liveness manager's preview to full opacity, with 100 as fadeViewFor's duration
 * argument. It then runs ResetFlagAction to clear phaseTwoDone.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class ShowViewAction implements Runnable {
    public final SNLivenessActivity activity;

    public ShowViewAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeViewFor(activity, 100, 1.0f, new app.liveness.activity.ResetFlagAction(this), SNLivenessActivity.getLivenessManager(activity).preview);
    }
}
