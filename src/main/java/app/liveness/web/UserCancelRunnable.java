/*
 * Runnable that, when the manager has a listener, reports a failure with the user-cancelled
 * rationale's description. It passes along an AckTimer that wraps a CancelCallback for the same
 * rationale.
 */
package app.liveness.web;

import app.net.session.AckTimer;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class UserCancelRunnable implements Runnable {
    public final SNLivenessManager manager;

    public UserCancelRunnable(SNLivenessManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        if(SNLivenessManager.getListener(this.manager) != null) {
            SNLivenessActivity.SNCancellationRationale rationale = SNLivenessActivity.SNCancellationRationale.SNCancellationRationaleUserCanceled;
            // When called, the CancelCallback aborts through the manager's listener with this same
            // rationale.
            this.manager.reportFailure(rationale.getDescription(), new AckTimer(new CancelCallback(this, rationale)));
        }
    }
}
