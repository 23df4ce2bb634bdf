/*
 * Fluent builders configure and launch Android animators for chart renderable series. The base
 * class holds the timing settings that every builder shares: keyframe values, duration, start
 * delay, interpolator and evaluator. Each concrete subclass turns those settings into an Animator
 * in build(), either an opacity animator or one driven by a render-pass-data transformation that
 * matches the series' data layout. A caller chains with… calls in any order, since each one only
 * overwrites a field, and then calls start() or build().
 */
package com.ixvevio.extensions.builders;

import android.animation.Animator;
import android.animation.FloatEvaluator;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.view.animation.LinearInterpolator;

import com.ixvevio.charting.visuals.animations.AnimationsHelper;
import com.ixvevio.charting.visuals.animations.IRenderPassDataTransformation;
import com.ixvevio.charting.visuals.animations.ScaleHlTransformation;
import com.ixvevio.charting.visuals.animations.ScaleOhlcTransformation;
import com.ixvevio.charting.visuals.animations.ScaleStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyyTransformation;
import com.ixvevio.charting.visuals.animations.ScaleXyzTransformation;
import com.ixvevio.charting.visuals.animations.SweepXyTransformation;
import com.ixvevio.charting.visuals.animations.SweepXyyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateHlTransformation;
import com.ixvevio.charting.visuals.animations.TranslateOhlcTransformation;
import com.ixvevio.charting.visuals.animations.TranslateStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXyTransformation;
import com.ixvevio.charting.visuals.animations.TranslateXyyTransformation;
import com.ixvevio.charting.visuals.animations.WaveHlTransformation;
import com.ixvevio.charting.visuals.animations.WaveOhlcTransformation;
import com.ixvevio.charting.visuals.animations.WaveStackedXyTransformation;
import com.ixvevio.charting.visuals.animations.WaveXyTransformation;
import com.ixvevio.charting.visuals.animations.WaveXyyTransformation;
import com.ixvevio.charting.visuals.renderableSeries.FastFixedErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.HlRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.XyzRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.HlRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.StackedSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.utility.Dispatcher;

/**
 * The self-referential type parameter lets the fluent setters here return the concrete subclass
 * type through getThis(), so chains such as withDuration(…).withSweepTransformation() keep
 * compiling after a base-class call.
 */
public abstract class AnimatorBuilderBase<TBuilder extends AnimatorBuilderBase<TBuilder>> {
    /**
     * The series is fixed at construction and is passed to AnimationsHelper on every build() call,
     * so a builder always animates the same series.
     */
    public final IRenderableSeries renderableSeries;

    /**
     * These fields are public and mutable, so a caller can set them directly instead of through
     * the with… methods, and build() reads whatever they hold at that moment.
     */
    public float[] values = {0f, 1f};
    public long duration = 1000;
    public long startDelay = 0;
    public TimeInterpolator interpolator = new LinearInterpolator();
    public TypeEvaluator<Number> typeEvaluator = new FloatEvaluator();

    public AnimatorBuilderBase(IRenderableSeries renderableSeries) {
        this.renderableSeries = renderableSeries;
    }

    /**
     * Each subclass returns this, typed as itself, so the final setters below can return the
     * concrete builder type.
     */
    public abstract TBuilder getThis();

    public abstract Animator build();

    /**
     * Like every setter here, this overwrites the field and returns the builder, so the last call
     * for a setting wins.
     */
    public final TBuilder withInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return getThis();
    }

    public final TBuilder withDuration(long duration) {
        this.duration = duration;
        return getThis();
    }

    public final TBuilder withStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return getThis();
    }

    public final TBuilder withTypeEvaluator(TypeEvaluator<Number> typeEvaluator) {
        this.typeEvaluator = typeEvaluator;
        return getThis();
    }

    /**
     * The varargs array is stored by reference, not copied. If a caller passes an explicit array
     * and changes it before build(), the animator gets the changed values.
     */
    public final TBuilder withValues(float ... values) {
        this.values = values;
        return getThis();
    }

    /**
     * Update suspension begins on the calling thread before the animator is built. The animator
     * itself is started later on the Dispatcher handler.
     */
    public void start()
    {
        // The suspender is released only from onAnimationStart, so the series stays suspended
        // until the posted runnable has run and the animator has actually started.
        IUpdateSuspender suspender = renderableSeries.suspendUpdates();
        final Animator animator = build();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                suspender.dispose();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Cancelling before start ends any run already in progress on this animator instance, and
        // start() then begins it again from the start.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                animator.cancel();
                animator.start();
            }
        };
        // Posting defers the start to the Dispatcher handler's thread, so start() returns before
        // the animation begins and can be called from any thread that can post to that handler.
        Dispatcher.handler.post(runnable);

    }

    /**
     * Builders for series whose animation transforms render-pass data. A subclass picks a
     * transformation class and a render-pass-data class for its series type, and build() hands the
     * chosen transformation to AnimationsHelper together with the shared timing settings.
     */
    public static abstract class RenderPassDataAnimatorBuilder<TBuilder extends AnimatorBuilderBase<TBuilder>>
            extends AnimatorBuilderBase<TBuilder>
    {
        /**
         * This field stays null until one of the with…Transformation methods runs, and each such
         * call replaces the previous value. If none has run, build() passes null to
         * AnimationsHelper.
         */
        public IRenderPassDataTransformation transformation;

        public RenderPassDataAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public Animator build() {
            return AnimationsHelper.createAnimator(renderableSeries, transformation, duration, startDelay, interpolator, typeEvaluator, values);
        }

        /**
         * The xCenter argument is passed unchanged to the scale transformation the subclass
         * creates.
         */
        public abstract TBuilder withScaleTransformation(double xCenter);

        /**
         * This overload scales about an xCenter of 0, so withScaleTransformation() is the same as
         * withScaleTransformation(0d).
         */
        public final TBuilder withScaleTransformation() {
            return withScaleTransformation(0d);
        }

        /**
         * This method is not overridden in any builder shown, so every subclass gets a
         * TranslateXTransformation typed on XSeriesRenderPassData, whatever its own data class is.
         */
        public TBuilder withTranslateXTransformation(float startYValue) {
            transformation = new TranslateXTransformation<>(XSeriesRenderPassData.class, startYValue);
            return getThis();
        }

        /**
         * Subclasses either store a transformation for their data type or throw
         * UnsupportedOperationException. A throwing call leaves the current transformation
         * unchanged.
         */
        public abstract TBuilder withTranslateYTransformation(float startYValue);

        public abstract TBuilder withSweepTransformation();

        public abstract TBuilder withWaveTransformation(double waveCenter, float startYValue);

        /**
         * This overload keeps the given wave center and defaults startYValue to 0.5f. For example,
         * withWaveTransformation(2.0) becomes withWaveTransformation(2.0, 0.5f).
         */
        public final TBuilder withWaveTransformation(double waveCenter) {
            return withWaveTransformation(waveCenter, 0.5f);
        }

        /**
         * This overload defaults the wave center to 0, so withWaveTransformation(0.2f) becomes
         * withWaveTransformation(0d, 0.2f).
         */
        public final TBuilder withWaveTransformation(float startYValue) {
            return withWaveTransformation(0d, startYValue);
        }

        /**
         * Both defaults apply here, giving the same result as withWaveTransformation(0d, 0.5f).
         */
        public final TBuilder withWaveTransformation() {
            return withWaveTransformation(0d, 0.5f);
        }
    }

    /**
     * This builder has no transformation. It passes only the shared timing settings and values to
     * AnimationsHelper.createOpacityAnimator, so the with…Transformation methods are not available
     * on it.
     */
    public static class OpacityAnimatorBuilder
            extends AnimatorBuilderBase<OpacityAnimatorBuilder>
    {
        public OpacityAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public OpacityAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public Animator build() {
            return AnimationsHelper.createOpacityAnimator(renderableSeries, duration, startDelay, interpolator, typeEvaluator, values);
        }
    }

    /**
     * Every transformation this builder creates is typed on XyRenderPassData. The constructor
     * accepts only XyRenderableSeriesBase, which ties the builder to series of that kind.
     */
    public static class XyAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<XyAnimatorBuilder>
    {
        public XyAnimatorBuilder(XyRenderableSeriesBase renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public XyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public XyAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleXyTransformation<>(XyRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public XyAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateXyTransformation<>(XyRenderPassData.class, startYValue);
            return getThis();
        }

        @Override
        public XyAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyTransformation<>(XyRenderPassData.class);
            return getThis();
        }

        @Override
        public XyAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveXyTransformation<>(XyRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }

    /**
     * Only scaling has an Xyz-specific transformation here. Translate, sweep and wave reuse the Xy
     * transformation classes typed on XyzRenderPassData.
     */
    public static class XyzAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<XyzAnimatorBuilder>
    {
        public XyzAnimatorBuilder(XyzRenderableSeriesBase renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public XyzAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public XyzAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleXyzTransformation<>(XyzRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public XyzAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateXyTransformation<>(XyzRenderPassData.class, startYValue);
            return getThis();
        }

        @Override
        public XyzAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyTransformation<>(XyzRenderPassData.class);
            return getThis();
        }

        @Override
        public XyzAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveXyTransformation<>(XyzRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }

    /**
     * Every operation maps to an Xyy-specific transformation typed on XyyRenderPassData, including
     * sweep.
     */
    public static class XyyAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<XyyAnimatorBuilder>
    {
        public XyyAnimatorBuilder(XyyRenderableSeriesBase renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public XyyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public XyyAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleXyyTransformation<>(XyyRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public XyyAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateXyyTransformation<>(XyyRenderPassData.class, startYValue);
            return getThis();
        }

        @Override
        public XyyAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyyTransformation<>(XyyRenderPassData.class);
            return getThis();
        }

        @Override
        public XyyAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveXyyTransformation<>(XyyRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }

    /**
     * Scale, translate and wave use Hl transformations on HlRenderPassData. Sweep is rejected.
     */
    public static class HlAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<HlAnimatorBuilder>
    {
        public HlAnimatorBuilder(HlRenderableSeriesBase renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public HlAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public HlAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleHlTransformation<>(HlRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public HlAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateHlTransformation<>(HlRenderPassData.class, startYValue);
            return getThis();
        }

        /**
         * This method throws instead of storing a transformation, so a chain that calls it stops
         * here and the previously chosen transformation, if any, stays in place.
         */
        @Override
        public HlAnimatorBuilder withSweepTransformation() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with HlRenderableSeriesBase and inheritors");
        }

        @Override
        public HlAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveHlTransformation<>(HlRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }

    /**
     * This builder follows the Hl pattern with Ohlc transformation classes on OhlcRenderPassData,
     * and it also rejects sweep.
     */
    public static class OhlcAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<OhlcAnimatorBuilder>
    {
        public OhlcAnimatorBuilder(OhlcRenderableSeriesBase renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public OhlcAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public OhlcAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleOhlcTransformation<>(OhlcRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public OhlcAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateOhlcTransformation<>(OhlcRenderPassData.class, startYValue);
            return getThis();
        }

        /**
         * The exception leaves the transformation field untouched, so a later build() uses
         * whatever was set before.
         */
        @Override
        public OhlcAnimatorBuilder withSweepTransformation() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with OhlcRenderableSeriesBase and inheritors");
        }

        @Override
        public OhlcAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveOhlcTransformation<>(OhlcRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }

    /**
     * The constructor takes any IRenderableSeries rather than a specific base type. All its
     * transformations are typed on StackedSeriesRenderPassData.
     */
    public static class StackedXyAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<StackedXyAnimatorBuilder>
    {
        public StackedXyAnimatorBuilder(IRenderableSeries renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public StackedXyAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public StackedXyAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleStackedXyTransformation<>(StackedSeriesRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public StackedXyAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateStackedXyTransformation<>(StackedSeriesRenderPassData.class, startYValue);
            return getThis();
        }

        /**
         * Sweep throws for stacked series. Only scale, translate, wave and the inherited
         * translate-X are available.
         */
        @Override
        public StackedXyAnimatorBuilder withSweepTransformation() {
            throw new UnsupportedOperationException("Sweep transformation isn't supported with Stacked Series and inheritors");
        }

        @Override
        public StackedXyAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveStackedXyTransformation<>(StackedSeriesRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }

    /**
     * This builder reuses the Hl transformations on HlRenderPassData for a
     * FastFixedErrorBarsRenderableSeries. Unlike HlAnimatorBuilder, it does support sweep.
     */
    public static class FixedErrorBarsAnimatorBuilder
            extends RenderPassDataAnimatorBuilder<FixedErrorBarsAnimatorBuilder>
    {
        public FixedErrorBarsAnimatorBuilder(FastFixedErrorBarsRenderableSeries renderableSeries) {
            super(renderableSeries);
        }

        @Override
        public FixedErrorBarsAnimatorBuilder getThis() {
            return this;
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withScaleTransformation(double xCenter) {
            transformation = new ScaleHlTransformation<>(HlRenderPassData.class, xCenter);
            return getThis();
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withTranslateYTransformation(float startYValue) {
            transformation = new TranslateHlTransformation<>(HlRenderPassData.class, startYValue);
            return getThis();
        }

        /**
         * Sweep here uses the Xy sweep transformation class, but typed on HlRenderPassData to
         * match this series' data.
         */
        @Override
        public FixedErrorBarsAnimatorBuilder withSweepTransformation() {
            transformation = new SweepXyTransformation<>(HlRenderPassData.class);
            return getThis();
        }

        @Override
        public FixedErrorBarsAnimatorBuilder withWaveTransformation(double waveCenter, float startYValue) {
            transformation = new WaveHlTransformation<>(HlRenderPassData.class, waveCenter, startYValue);
            return getThis();
        }
    }
}
