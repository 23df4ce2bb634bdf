/*
 * Copies the value held by an AnimationState into its activity's finishStarted flag and clears
 * finishDone, so the finish step reads as started but not yet done.
 */
package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

public class ApplyFrameStateAction implements Runnable {
    public final AnimationState state;

    public ApplyFrameStateAction(AnimationState state) {
        this.state = state;
    }

    @Override
    public void run() {
        AnimationState state = this.state;
        SNLivenessActivity activity = state.activity;
        activity.finishStarted = state.value;
        activity.finishDone = false;
    }
}
