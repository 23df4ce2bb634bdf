/*
 * Animation frame listener that sets the fragment's first status view to the animated width,
 * colored by order side.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.example.levent.levent.R;

import app.model.OrderSide;

public class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SecondStepFragment fragment;
    public final OrderSide sig;

    public WidthAnimatorListener(SecondStepFragment secondStepFragment, OrderSide buyOrSell) {
        this.fragment = secondStepFragment;
        sig = buyOrSell;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // BUY uses color t10 and any other side t9; color and visibility are reapplied on every
        // frame.
        SecondStepFragment.getFirstStatusView(this.fragment).setBackgroundColor(this.fragment.getResources().getColor(this.sig == OrderSide.BUY ? R.color.t10 : R.color.t9));
        SecondStepFragment.getFirstStatusView(this.fragment).setVisibility(View.VISIBLE);
        // The animator must produce Integer values, or this cast throws. requestLayout is needed
        // for the changed width to take effect.
        int value = (Integer) animation.getAnimatedValue();
        SecondStepFragment.getFirstStatusView(this.fragment).getLayoutParams().width = value;
        SecondStepFragment.getFirstStatusView(this.fragment).requestLayout();
    }
}
