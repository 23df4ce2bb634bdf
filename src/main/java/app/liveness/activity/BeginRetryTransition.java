/*
 * First step of the retry chain. It sets retryDone, fades both center-bound arrow views to full
 * opacity, then hands them to FadeOutViewsAction, which fades them out before ResetSwitchesAction
 * clears the retry flags.
 */
package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

public class BeginRetryTransition implements Runnable {
    public final SNLivenessActivity activity;

    public BeginRetryTransition(SNLivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.retryDone = true;
        View[] retryViews = {this.activity.leftToCenterArrow.getView(), this.activity.rightToCenterArrow.getView()};
        // The same array goes to the next step, so the fade-out acts on exactly the views just
        // faded in.
        SNLivenessActivity.fadeViewsOf(this.activity, 1.0f, new app.liveness.activity.FadeOutViewsAction(this, retryViews), retryViews);
    }
}
