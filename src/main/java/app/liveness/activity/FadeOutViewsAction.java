/*
 * Second step of the retry chain. It fades the views it was given back to zero opacity on the
 * activity reached through its owner, then runs ResetSwitchesAction to clear the retry flags.
 */
package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

public class FadeOutViewsAction implements Runnable {
    public final app.liveness.activity.BeginRetryTransition owner;
    public final View[] views;

    public FadeOutViewsAction(app.liveness.activity.BeginRetryTransition owner, View[] views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void run() {
        SNLivenessActivity.fadeViewsOf(this.owner.activity, 0.0f, new app.liveness.activity.ResetSwitchesAction(this), this.views);
    }
}
