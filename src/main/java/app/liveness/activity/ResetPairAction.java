/*
 * Last step of the warning chain. It follows two owner links back to the activity and returns
 * warningDone and warningShown to false once the fade-out ends.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class ResetPairAction implements Runnable {
    public final app.liveness.activity.FadeOutPairAction owner;

    public ResetPairAction(app.liveness.activity.FadeOutPairAction owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SNLivenessActivity activity = this.owner.owner.activity;
        activity.warningDone = false;
        activity.warningShown = false;
    }
}
