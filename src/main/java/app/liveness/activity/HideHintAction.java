/*
 * Calls setBackButtonVisibleOf with 0 and false on its activity. ShowHintAction is the counterpart
 * and passes 1 and true.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class HideHintAction implements Runnable {
    public final SNLivenessActivity activity;

    public HideHintAction(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SNLivenessActivity.setBackButtonVisibleOf(this.activity, 0, false);
    }
}
