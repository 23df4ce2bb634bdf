/*
 * Socket acknowledgement that aborts the liveness activity with the cancellation rationale it was
 * built with and a null message. It reaches the activity through the listener of the owning
 * runnable's manager.
 */
package app.liveness.web;

import io.socket.client.Ack;

import app.liveness.activity.LivenessActivityBridge;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class CancelCallback implements Ack {
    /**
     * Passed to abort unchanged, so the reason matches the one UserCancelRunnable reported.
     */
    public final SNLivenessActivity.SNCancellationRationale rationale;
    public final UserCancelRunnable owner;

    public CancelCallback(UserCancelRunnable owner, SNLivenessActivity.SNCancellationRationale rationale) {
        super();
        this.owner = owner;
        this.rationale = rationale;
    }

    @Override
    public void call(Object... args) {
        ((LivenessActivityBridge) (SNLivenessManager.getListener(this.owner.manager))).abort(this.rationale, null);
    }
}
