package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Shortly after the passive check starts: the centre circle shows, empty, for its progress.
 */
public class LoaderDelayRunnable implements Runnable {
    public final LivenessActivityBridge bridge;

    public LoaderDelayRunnable(LivenessActivityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        SNLivenessActivity.getCenterCircle(bridge.activity).setPercentage(0f);
        SNLivenessActivity.fadeView(bridge.activity, 1.0f, SNLivenessActivity.getCenterProgressLayout(bridge.activity));
    }
}
