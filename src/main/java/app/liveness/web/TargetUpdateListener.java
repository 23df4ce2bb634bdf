/*
 * Applies a server target update to the liveness screen: it reads direction and progress fields
 * from a JSON argument, picks the progress view registered for that direction, and reports the
 * wait progress to it.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import app.liveness.activity.LivenessActivityBridge;
import livenesssdk.core.common.Logger;

import sydedor.control.activities.SNLivenessActivity;
import sydedor.core.liveness.SNLivenessManager;

public class TargetUpdateListener implements Emitter.Listener {
    public final LivenessWebProcessor owner;

    public TargetUpdateListener(LivenessWebProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object ... objects) {
        LivenessWebProcessor.logEvent(owner, objects, LivenessEvent.ON_TARGET_UPDATE);
        // The event is logged first, but with no arguments or no target nothing else happens.
        if (objects.length != 0 && LivenessWebProcessor.getTarget(owner) != null) {
            try {
                // A non-JSONObject argument or a missing field throws, and the catch below logs it
                // so the update is skipped.
                JSONObject target = (JSONObject) objects[0];
                int direction = target.getInt("direction");
                // the value is unused, but a missing field still aborts the update
                target.getDouble("directionProgress");
                double waitProgress = target.getDouble("waitProgress");
                // The integer direction becomes a target constant that keys the activity's
                // listener map.
                final SNLivenessManager.SNLivenessTarget value = SNLivenessManager.SNLivenessTarget.fromValue(direction);
                LivenessActivityBridge bridge = (LivenessActivityBridge) LivenessWebProcessor.getTarget(owner);
                // On every update the flag is turned off and the prompt is replaced with the
                // center-face hint.
                SNLivenessActivity.setFlagAllowed(bridge.activity, false);
                SNLivenessActivity.getUiCustomization(bridge.activity).centerFacePrompt =
                        SNLivenessActivity.getUiCustomization(bridge.activity).getCenterFaceHint();
                SNLivenessActivity.ProgressListener targetView =
                        (SNLivenessActivity.ProgressListener) SNLivenessActivity.getListeners(bridge.activity).get(value);
                // A direction with no registered view drops the progress without notice.
                if (targetView != null) {
                    targetView.onProgress((float) waitProgress);
                }
            } catch (Exception e) {
                Logger.error(LivenessWebProcessor.TAG, LivenessEvent.ON_TARGET_UPDATE.getStringRepresentation(), e);
            }

        }
    }
}
