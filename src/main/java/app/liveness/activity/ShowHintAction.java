/*
 * Calls setBackButtonVisibleOf with 1 and true on its activity. HideHintAction is the counterpart
 * and passes 0 and false.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class ShowHintAction implements Runnable {
    public final SNLivenessActivity activity;

    public ShowHintAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.setBackButtonVisibleOf(this.activity, 1, true);
    }
}
