/*
 * Zooms the X and/or Y axes of the parent surface around the focus point of a pinch gesture. Each
 * onScale step asks the zoom calculator for per-direction deltas, multiplies them by scaleFactor,
 * and splits the amount between the two ends of each axis according to where the focus lies along
 * it. The calculator is either uniform, with the same delta for both directions, or span-velocity
 * based, splitting the delta by how fast the fingers separate horizontally versus vertically. It
 * is recreated whenever isUniformZoom changes.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.framework.IView;

import java.util.Collection;

public class PinchZoomModifier extends ScaleModifierBase {

	/**
	 * Multiplies every calculator delta; with 2 the zoom per step is twice the raw delta.
	 */
	public float scaleFactor = 2.0f;
	public Direction2D direction = Direction2D.XyDirection;
	public boolean isUniformZoom = false;
	public final PointF focusPoint = new PointF();

	/**
	 * This initializer runs after isUniformZoom is set to false, so the modifier starts with the
	 * span-velocity calculator.
	 */
	public ZoomCalculator zoomCalculator = createZoomCalculator(this.isUniformZoom);

	public final Direction2D getDirection() {
		return direction;
	}

	public final boolean getIsUniformZoom() {
		return isUniformZoom;
	}

	public final float getScaleFactor() {
		return scaleFactor;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The focus is refreshed on every step, so the zoom centre follows the fingers.
		focusPoint.set(detector.getFocusX(), detector.getFocusY());
		zoomCalculator.computeDeltas(detector);
		performZoom(focusPoint, zoomCalculator.xZoom, zoomCalculator.yZoom);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		focusPoint.set(detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	public void performZoom(PointF focusPoint, double xZoom, double yZoom) {
		// XyDirection zooms both axis sets; XDirection and YDirection zoom only one.
		if (direction == Direction2D.XDirection || direction == Direction2D.XyDirection) {
			zoomAxes(scaleFactor * xZoom, focusPoint, getXAxes());
		}
		if (direction == Direction2D.YDirection || direction == Direction2D.XyDirection) {
			zoomAxes(scaleFactor * yZoom, focusPoint, getYAxes());
		}
	}

	public final void setDirection(final Direction2D value) {
		this.direction = value;
	}

	public final void setIsUniformZoom(boolean newValue) {
		if (isUniformZoom == newValue) {
			return;
		}

		isUniformZoom = newValue;
		// The new calculator starts with zero deltas.
		zoomCalculator = createZoomCalculator(isUniformZoom);
	}

	public final void setScaleFactor(final float value) {
		this.scaleFactor = value;
	}

	private int getAxisSize(final IAxis axis) {
		int axisSize = axis.isHorizontalAxis() ? axis.getLayoutWidth() : axis.getLayoutHeight();

		// For a GONE axis, the layout size is replaced by the parent surface's width or height.
		if (axis.getVisibility() == View.GONE) {
			final IView parentSurface = getParentSurface();
			if (parentSurface != null) {
				axisSize = axis.isHorizontalAxis() ? parentSurface.getWidth() : parentSurface.getHeight();
			}
		}
		return axisSize;
	}

	private ZoomCalculator createZoomCalculator(boolean isUniform) {
		return isUniform ? new UniformZoomCalculator() : new SpanVelocityZoomCalculator();
	}

	private void zoomAxes(final double scaleFactor, final PointF centerPoint, final Collection<IAxis> axes) {
		for (final IAxis axis : axes) {
			zoomAxis(centerPoint, axis, scaleFactor);
		}
	}

	private void zoomAxis(final PointF centerPoint, final IAxis axis, final double scaleFactor) {
		final int axisSize = getAxisSize(axis);
		// Vertical positions are measured from the bottom, because screen y grows downward.
		final float axisFocusPointPosition = axis.isHorizontalAxis() ? centerPoint.x : axisSize - centerPoint.y;
		// isNormal holds for horizontal Y axes and vertical X axes; from and to are swapped when a
		// normal axis is flipped or another axis is not.
		final boolean isNormal = axis.isHorizontalAxis() && !axis.isXAxis() || !axis.isHorizontalAxis() && axis.isXAxis();
		final boolean isNormalFlipped = isNormal && axis.getFlipCoordinates();
		final boolean isReverseUnflipped = !isNormal && !axis.getFlipCoordinates();

		// Example: a 400px horizontal axis with focus x=100 gives fraction 0.25; with a scaled
		// delta of 0.2, to is 0.05 and from is 0.15 before any swap.
		final float fraction = axisFocusPointPosition / axisSize;

		double to = scaleFactor * fraction;
		double from = scaleFactor * (1f - fraction);

		if (isNormalFlipped || isReverseUnflipped) {
			double temp = to;
			to = from;
			from = temp;
		}
		axis.zoomBy(from, to);
	}

	/**
	 * Base class to calculate the zoom values to apply from the current state of the scaling
	 */
	private static abstract class ZoomCalculator {
		protected double xZoom;
		protected double yZoom;

		public abstract void computeDeltas(ScaleGestureDetector detector);

	}

	/**
	 * Zoom calculator that returns same value for x & y zoom direction
	 */
	private static final class UniformZoomCalculator extends ZoomCalculator {

		@Override
		public void computeDeltas(ScaleGestureDetector detector) {
			// Example: a detector scale factor of 1.1, with the fingers spreading, gives -0.1 for
			// both directions.
			yZoom = xZoom = 1 - detector.getScaleFactor();
		}
	}

	/**
	 * Zoom calculator that returns different value for axis zoom direction.
	 * Dependent on the speed of the scaling in the particular axis direction
	 */
	private static final class SpanVelocityZoomCalculator extends ZoomCalculator {

		@Override
		public void computeDeltas(ScaleGestureDetector detector) {
			final long timeDelta = detector.getTimeDelta();
			// no elapsed time, nothing to compute
			if (timeDelta == 0) {
				// The previous deltas stay in place and are reused by onScale.
				return;
			}

			float scaleVelocity = 1 - detector.getScaleFactor();

			float xSpan = detector.getCurrentSpanX() - detector.getPreviousSpanX();
			// Only the size of the span change matters; the sign of the zoom comes from
			// scaleVelocity.
			xSpan = Math.abs(xSpan);
			float ySpan = detector.getCurrentSpanY() - detector.getPreviousSpanY();
			ySpan = Math.abs(ySpan);

			double xVel = xSpan / (float) timeDelta;
			double yVel = ySpan / (float) timeDelta;
			double hyp = Math.hypot(xVel, yVel);
			if (hyp == 0) {
				// No span change in either direction means no zoom on either axis.
				xZoom = yZoom = 0;
				return;
			}
			// Scales both velocities so the pair's length equals the magnitude of scaleVelocity;
			// e.g. xVel 3 and yVel 4 give hyp 5, and a scaleVelocity of -0.1 yields xZoom -0.06
			// and yZoom -0.08.
			hyp = scaleVelocity / hyp;

			xZoom = xVel * hyp;
			yZoom = yVel * hyp;
		}
	}
}
