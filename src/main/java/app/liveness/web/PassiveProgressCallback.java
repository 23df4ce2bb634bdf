/*
 * Listener for passive-check progress events. It logs each event and marks the session ready. It
 * then posts the first argument, read as a float, to the activity's UI thread through a
 * ProgressUpdateRunnable. After logging, it stops when there are no arguments or no target.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

import app.liveness.activity.LivenessActivityBridge;
import app.liveness.activity.ProgressUpdateRunnable;

public class PassiveProgressCallback implements Emitter.Listener {
    public final LivenessWebProcessor session;

    public PassiveProgressCallback(LivenessWebProcessor session) {
        super();
        this.session = session;
    }

    @Override
    public void call(Object... args) {
        LivenessWebProcessor.logEvent(this.session, args, LivenessEvent.ON_PASSIVE_CHECK_PROGRESS);
        if((args.length == 0) || LivenessWebProcessor.getTarget(this.session) == null) {
            return;
        }

        LivenessWebProcessor.setReady(this.session, true);
        LivenessActivityBridge bridge = (LivenessActivityBridge) LivenessWebProcessor.getTarget(this.session);
        // Accepts any Number, so an Integer 1 and a Double 0.5 become 1.0f and 0.5f.
        float progress = ((Number) args[0]).floatValue();

        bridge.activity.runOnUiThread(new ProgressUpdateRunnable(bridge, progress));
    }
}
