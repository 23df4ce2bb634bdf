package app.liveness.activity;

import android.view.View;

import sydedor.control.activities.SNLivenessActivity;

/**
 * Fades every overlay view of the liveness screen to one alpha.
 */
public class FadeAllViewsAction implements Runnable {
    public final SNLivenessActivity activity;
    public final float alpha;

    public FadeAllViewsAction(SNLivenessActivity activity, float alpha) {
        this.activity = activity;
        this.alpha = alpha;
    }

    @Override
    public void run() {
        if (SNLivenessActivity.getMaskViews(activity) == null) {
            return;
        }
        for (View view : SNLivenessActivity.getMaskViews(activity)) {
            if (view != null) {
                SNLivenessActivity.fadeView(activity, alpha, view);
            }
        }
    }
}
