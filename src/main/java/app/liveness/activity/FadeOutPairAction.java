/*
 * Second step of the warning chain. It fades the views it was given back to zero opacity on the
 * activity reached through its owner, then runs ResetPairAction to clear the warning flags.
 */
package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

public class FadeOutPairAction implements Runnable {
    public final app.liveness.activity.BeginWarningTransition owner;
    public final View[] views;

    public FadeOutPairAction(app.liveness.activity.BeginWarningTransition owner, View[] views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeViewsOf(this.owner.activity, 0.0f, new app.liveness.activity.ResetPairAction(this), this.views);
    }
}
