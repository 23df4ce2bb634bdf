package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Gives the view the animated width on each frame, opening or closing the dashboard's search bar.
 */
public class ViewWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DashboardFragment owner;
    public final View view;

    public ViewWidthAnimatorListener(DashboardFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.getLayoutParams().width = (Integer) animation.getAnimatedValue();
        view.requestLayout();
    }
}
