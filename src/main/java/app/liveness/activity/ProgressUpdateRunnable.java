package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Progress of the server's passive check (0 to 1), shown in the centre circle.
 */
public class ProgressUpdateRunnable implements Runnable {
    public final LivenessActivityBridge bridge;
    public final float progress;

    public ProgressUpdateRunnable(LivenessActivityBridge bridge, float progress) {
        this.bridge = bridge;
        this.progress = progress;
    }

    @Override
    public void run() {
        SNLivenessActivity.getCenterCircle(bridge.activity).setPercentage(progress * 100f);
        SNLivenessActivity.getCenterCircle(bridge.activity).invalidate();
    }
}
