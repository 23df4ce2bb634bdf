package app.ui.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.example.levent.levent.R;

import app.model.OrderSide;

/**
 * Each animation frame sets the second status view's width to the animated integer, coloured by
 * order side.
 */
public class BarWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SecondStepFragment fragment;
    public final OrderSide sig;

    public BarWidthAnimator(SecondStepFragment secondStepFragment, OrderSide buyOrSell) {
        this.fragment = secondStepFragment;
        sig = buyOrSell;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SecondStepFragment.getSecondStatus(this.fragment).setBackgroundColor(this.fragment.getResources().getColor(this.sig == OrderSide.BUY ? R.color.t10 : R.color.t9));
        SecondStepFragment.getSecondStatus(this.fragment).setVisibility(View.VISIBLE);
        int value = (Integer) animation.getAnimatedValue();
        SecondStepFragment.getSecondStatus(this.fragment).getLayoutParams().width = value;
        SecondStepFragment.getSecondStatus(this.fragment).requestLayout();
    }
}
