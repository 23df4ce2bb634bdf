package app.liveness.web;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

/**
 * When invoked, cancels through the listener with the stored rationale and a null message. The
 * arguments are ignored.
 */
public class CancelCallback implements f.a.b.a_2 {
    public final SNLivenessActivity.SNCancellationRationale rationale;
    public final UserCancelRunnable owner;

    public CancelCallback(UserCancelRunnable owner, SNLivenessActivity.SNCancellationRationale rationale) {
        super();
        this.owner = owner;
        this.rationale = rationale;
    }

    @Override
    public void a(Object... args) {
        ((LivenessActivityBridge) (SNLivenessManager.getListener(this.owner.manager))).cancel(this.rationale, null);
    }
}
