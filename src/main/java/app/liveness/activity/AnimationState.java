package app.liveness.activity;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Shows or hides the back arrow and enables or disables its button; once the arrow has faded,
 * ApplyFrameStateAction records the state.
 */
public class AnimationState implements Runnable {
    public final SNLivenessActivity activity;
    public final int visibility;
    public final boolean value;

    public AnimationState(SNLivenessActivity activity, int visibility, boolean value) {
        this.activity = activity;
        this.visibility = visibility;
        this.value = value;
    }

    @Override
    public void run() {
        SNLivenessActivity.getActiveBackButton(activity).setEnabled(value);
        SNLivenessActivity.fadeViewFor(activity, 300, visibility, new ApplyFrameStateAction(this),
                SNLivenessActivity.getActiveBackArrow(activity).getView());
    }
}
