/*
 * Runnable that, when run, shows the face-too-small feedback on the activity held by the manager's
 * listener bridge. It is skipped if the manager has no listener.
 */
package app.liveness.web;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class FaceTooSmallRunnable implements Runnable {
    public final SNLivenessManager manager;

    public FaceTooSmallRunnable(SNLivenessManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        // Unlike other paths, this one changes no state; it only triggers the feedback display for
        // this error value.
        if(SNLivenessManager.getListener(this.manager) != null) {
            SNLivenessActivity.showFeedbackOf(((LivenessActivityBridge)SNLivenessManager.getListener(this.manager)).activity, SNLivenessManager.SNLivenessError.SNLIVENESS_ERROR_FACE_TOO_SMALL);
        }
    }
}
