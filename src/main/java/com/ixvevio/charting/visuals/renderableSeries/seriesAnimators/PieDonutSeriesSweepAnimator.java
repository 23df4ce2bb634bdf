/*
 * Drives the sweep of a pie or donut series by running one reused ValueAnimator from 0 to 1 and
 * passing each frame's fraction to the series' scale. The animator reports back to this object,
 * which sets the animating flag from the start, end and cancel callbacks. attachTo must run before
 * animate, because every frame update writes to series.
 */
package com.ixvevio.charting.visuals.renderableSeries.seriesAnimators;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;

public class PieDonutSeriesSweepAnimator implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener, ISeriesAnimator {

    public IPieRenderableSeries series;
    /**
     * Created once per instance and restarted by each animate call, so the duration and
     * interpolator set there stay in effect for later runs until changed.
     */
    public ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public boolean animating;
    public boolean attached;

    public PieDonutSeriesSweepAnimator() {
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    // region ISeriesAnimator implementation

    @Override
    public void animate(long duration) {
        animate(duration, new LinearInterpolator());
    }

    @Override
    public void animate(long duration, TimeInterpolator interpolator) {
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    @Override
    public void attachTo(IServiceContainer services) {
        series = services.getService(IPieRenderableSeries.class);
        attached = true;
    }

    @Override
    public void cancelAnimation() {
        animator.cancel();
    }

    @Override
    public void detach() {
        // Cancelling first stops frame updates before series is cleared, so no update writes to a
        // null series.
        animator.cancel();
        series = null;
        attached = false;
    }

    @Override
    public final boolean isAnimating() {
        return animating;
    }

    @Override
    public final boolean isAttached() {
        return attached;
    }

    // endregion

    // region AnimatorListener implementation

    @Override
    public void onAnimationStart(Animator animation) {
        animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) { }

    // endregion

    // region AnimatorUpdateListener implementation

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedFraction returns the interpolator's output for this frame, so a non-linear
        // interpolator shapes the sweep.
        float sweep = animation.getAnimatedFraction();
        series.setScale(sweep);
    }

    // endregion

}
