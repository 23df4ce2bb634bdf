/*
 * Runnable that, when run, shows the too-many-faces feedback on the activity reached through the
 * manager's listener bridge.
 */
package app.liveness.web;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class TooManyFacesNotifier implements Runnable {
    public final SNLivenessManager manager;

    public TooManyFacesNotifier(SNLivenessManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        // No feedback is shown when the listener is null; the same listener is then cast to
        // LivenessActivityBridge.
        if(SNLivenessManager.getListener(this.manager) != null) {
            SNLivenessActivity.showFeedbackOf(((LivenessActivityBridge)SNLivenessManager.getListener(this.manager)).activity, SNLivenessManager.SNLivenessError.SNLIVENESS_ERROR_TOO_MANY_FACES);
        }
    }
}
