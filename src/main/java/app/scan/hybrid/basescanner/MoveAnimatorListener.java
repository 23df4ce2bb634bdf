/*
 * Keeps a view's movement looping: each time a run ends, it asks the activity to animate the same
 * view again with the stored fromX and fromY.
 */
package app.scan.hybrid.basescanner;

import android.animation.Animator;
import android.view.View;

import nornemex.control.activities.basescanner.view.AbstractScannerActivity;

public class MoveAnimatorListener implements Animator.AnimatorListener {

    public final View view;
    public final float fromX;
    public final float fromY;
    public final AbstractScannerActivity activity;

    public MoveAnimatorListener(AbstractScannerActivity activity, View v, float x, float y) {
        this.activity = activity;
        view = v;
        fromX = x;
        fromY = y;
    }

    @Override public void onAnimationEnd(Animator animator) {
        // The finishing check is the only thing that ends the loop; a cancel does not, because
        // Animator calls onAnimationEnd after onAnimationCancel.
        if (!activity.isFinishing()) {
            activity.animateViewX(view, fromX, fromY);
        }
    }

    @Override public void onAnimationCancel(Animator animator) {
    }

    @Override public void onAnimationStart(Animator animator) {
    }

    @Override public void onAnimationRepeat(Animator animator) {
    }
}
