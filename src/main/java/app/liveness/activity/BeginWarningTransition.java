/*
 * First step of the warning chain. It sets warningDone, fades the right arrow and center sign to
 * full opacity, then hands them to FadeOutPairAction, which fades them out before ResetPairAction
 * clears the warning flags.
 */
package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

public class BeginWarningTransition implements Runnable {
    public final SNLivenessActivity activity;

    public BeginWarningTransition(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.warningDone = true;
        View[] warningViews = {SNLivenessActivity.getRightArrow(this.activity), SNLivenessActivity.getCenterSignView(this.activity)};
        SNLivenessActivity.fadeViewsOf(this.activity, 1.0f, new app.liveness.activity.FadeOutPairAction(this, warningViews), warningViews);
    }
}
