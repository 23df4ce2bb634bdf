package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Posted to the UI thread to end the liveness screen with a cancellation.
 */
public class CancellationTask implements Runnable {
    public final LivenessScreenHolder holder;
    public final SNLivenessActivity.SNCancellationRationale rationale;
    public final String message;

    public CancellationTask(LivenessScreenHolder holder, SNLivenessActivity.SNCancellationRationale rationale, String message) {
        this.holder = holder;
        this.rationale = rationale;
        this.message = message;
    }

    @Override
    public void run() {
        holder.onCancel(rationale, message);
    }
}
