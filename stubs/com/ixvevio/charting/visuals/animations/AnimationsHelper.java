// Stand-in for the chart library's AnimationsHelper, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Makes the animators of
// series: one that steps a render pass data transformation, and one that changes the opacity.
package com.ixvevio.charting.visuals.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public final class AnimationsHelper {
    private AnimationsHelper() {
    }

    public static Animator createAnimator(final IRenderableSeries renderableSeries, final IRenderPassDataTransformation transformation, long duration, long startDelay,
                                          TimeInterpolator interpolator, TypeEvaluator<Number> typeEvaluator, float[] values) {
        final ValueAnimator animator = create(duration, startDelay, interpolator, typeEvaluator, values);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                renderableSeries.setRenderPassDataTransformation(transformation);
                if (transformation != null) {
                    transformation.attachTo(renderableSeries.getServices());
                    transformation.onAnimationStart(((Number) animator.getAnimatedValue()).floatValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (transformation != null) {
                    transformation.onAnimationEnd();
                    transformation.detach();
                }
                renderableSeries.setRenderPassDataTransformation(null);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (transformation != null) transformation.onAnimationUpdate(((Number) animation.getAnimatedValue()).floatValue());
                renderableSeries.invalidateElement();
            }
        });
        return animator;
    }

    public static Animator createOpacityAnimator(final IRenderableSeries renderableSeries, long duration, long startDelay, TimeInterpolator interpolator,
                                                 TypeEvaluator<Number> typeEvaluator, float[] values) {
        final ValueAnimator animator = create(duration, startDelay, interpolator, typeEvaluator, values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                renderableSeries.setOpacity(((Number) animation.getAnimatedValue()).floatValue());
            }
        });
        return animator;
    }

    private static ValueAnimator create(long duration, long startDelay, TimeInterpolator interpolator, TypeEvaluator<Number> typeEvaluator, float[] values) {
        final ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        if (interpolator != null) animator.setInterpolator(interpolator);
        if (typeEvaluator != null) animator.setEvaluator(typeEvaluator);
        return animator;
    }
}
