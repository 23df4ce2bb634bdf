package com.ixvevio.charting.modifiers;

import android.graphics.Paint;
import android.graphics.PointF;

import com.ixvevio.charting.R;
import com.ixvevio.charting.modifiers.behaviors.PieChartCrossDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartDrawableBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartTooltipBehavior;
import com.ixvevio.charting.utility.IDisplayMetricsTransformer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * Allows to add a Tooltip and a marker at the touched point of a pie chart.
 */
public class PieChartTooltipModifier extends PieChartTooltipModifierBase {
	/**
	 * Offset in pixels used when placing a single-pointer touch point.
	 */
	public float offset = 50;
	public PointF customPointOffset = null;
	public Placement markerPlacement = Placement.Top;
	public TooltipPosition tooltipPosition = TooltipPosition.TopRight;

	public final Paint tooltipPointMarkerPaint = new Paint();

	public final PieChartDrawableBehavior<?> drawableBehavior;

	/**
	 * Initializes a new instance of the {@link PieChartTooltipModifier} class
	 */
	public PieChartTooltipModifier() {
		// Defaults to a cross marker and the default tooltip container layout.
		this(new PieChartCrossDrawableBehavior(com.ixvevio.charting.modifiers.PieChartTooltipModifier.class),
				R.layout.ixvevio_default_tooltip_modifier_tooltip_container);
	}

	/**
	 * Initializes a new instance of the {@link PieChartTooltipModifier} class
	 * 
	 * @param drawableBehavior An {@link PieChartDrawableBehavior} implementation to use to draw a marker on the chart,
	 *            as chosen by user
	 */
	public PieChartTooltipModifier(final PieChartDrawableBehavior<?> drawableBehavior) {
		this(drawableBehavior, R.layout.ixvevio_default_tooltip_modifier_tooltip_container);
	}

	/**
	 * Initializes a new instance of the {@link PieChartTooltipModifier} class with the specified proxy layout resource id
	 * 
	 * @param drawableBehavior An {@link PieChartDrawableBehavior} implementation to use to draw a marker on the chart,
	 *            as chosen by user
	 * @param proxyLayoutId A Proxy layout id to use for the Tooltip container
	 */
	public PieChartTooltipModifier(final PieChartDrawableBehavior<?> drawableBehavior, final int proxyLayoutId) {
		this(new PieChartTooltipBehavior(PieChartTooltipModifier.class, proxyLayoutId), drawableBehavior);
	}

	/**
	 * Initializes a new instance of the {@link PieChartTooltipModifier} class
	 * 
	 * @param tooltip a customized Tooltip represented by {@link PieChartTooltipBehavior} to use as Tooltip
	 * @param drawableBehavior An {@link PieChartDrawableBehavior} implementation to use to draw a marker on the chart,
	 *            as chosen by user
	 */
	public PieChartTooltipModifier(final PieChartTooltipBehavior<?> tooltip, final PieChartDrawableBehavior<?> drawableBehavior) {
		super(tooltip);
		this.drawableBehavior = drawableBehavior;
	}

	@Override
	public void clearAll() {
		// Called whenever a touch is rejected, so both the tooltip and the marker are hidden
		// together.
		tooltipBehavior.clear();
		drawableBehavior.clear();
	}

	@Override
	public void handleMasterTouchDownEvent(final PointF pt) {
		// In every phase the tooltip is updated before the marker, with the same translated point.
		tooltipBehavior.onBeginUpdate(pt, true);
		drawableBehavior.onBeginUpdate(pt, true);
	}

	@Override
	public void handleMasterTouchMoveEvent(final PointF pt) {
		tooltipBehavior.onUpdate(pt, true);
		drawableBehavior.onUpdate(pt, true);
	}

	@Override
	public void handleMasterTouchUpEvent(final PointF pt) {
		tooltipBehavior.onEndUpdate(pt, true);
		drawableBehavior.onEndUpdate(pt, true);
	}

	@Override
	public void attachTo(final IServiceContainer services) {
		super.attachTo(services);
		// The drawable behavior is attached after the base attach, so the modifier's services and
		// surface already exist.
		PieChartModifierBehavior.attachTo(drawableBehavior, this, true);
	}

	@Override
	public void detach() {
		// The drawable behavior is detached before the base detach, while the modifier still
		// reports attached.
		drawableBehavior.detach();
		super.detach();
	}

	/**
	 * Gets the custom offset applied to the tooltip coordinate location
	 */
	public PointF getCustomPointOffset() {
		return customPointOffset;
	}

	/**
	 * Determines whether the marker is 'Top', 'Bottom', 'Left' or 'Right' of the actual touch point.
	 */
	public Placement getMarkerPlacement() {
		return markerPlacement;
	}

	/**
	 * Gets the offset, in pixels, applied to the tooltip coordinate location
	 */
	public float getOffset() {
		return offset;
	}

	/**
	 * Gets the Paint used to render the marker point on chart, showing surface touch coordinates
	 * 
	 * @return The marker point paint
	 */
	public final Paint getTooltipPointMarkerPaint() {
		return tooltipPointMarkerPaint;
	}

	/**
	 * Gets the tooltip position. For marker point placement, use {@link #setMarkerPlacement(Placement)}
	 */
	public TooltipPosition getTooltipPosition() {
		return tooltipPosition;
	}

	/**
	 * Sets the custom offset applied to the tooltip coordinate location
	 */
	public void setCustomPointOffset(final PointF customPointOffset) {
		this.customPointOffset = customPointOffset;

	}

	/**
	 * Determines whether the marker is 'Top', 'Bottom', 'Left' or 'Right' of the actual touch point.
	 */
	public void setMarkerPlacement(final Placement markerPlacement) {
		this.markerPlacement = markerPlacement;
	}

	/**
	 * Sets the offset, in pixels, applied to the tooltip coordinate location
	 */
	public void setOffset(final float offset) {
		this.offset = offset;
	}

	/**
	 * Sets the tooltip position. For marker point placement, use {@link #setMarkerPlacement(Placement)}
	 */
	public void setTooltipPosition(final TooltipPosition tooltipPosition) {
		this.tooltipPosition = tooltipPosition;
	}

	@Override
	public void updateCurrentPoint(final PointF pt, final ModifierTouchEventArgs args) {
		PointF coord = null;
		// With exactly two pointers the point comes from midPoint of the two, and no placement
		// offset is applied. Any other count uses the primary pointer plus the offset.
		if (args.e.getPointerCount() == 2) {
			final float x1 = args.e.getX(0);
			final float y1 = args.e.getY(0);
			final float x2 = args.e.getX(1);
			final float y2 = args.e.getY(1);

			coord = PointPlacementHelper.midPoint(x1, y1, x2, y2);
		} else {
			coord = new PointF(args.e.getX(), args.e.getY());
			// The offset uses the display metrics transformer from this modifier's services.
			// customPointOffset may still be null here.
			PointPlacementHelper.applyPlacementOffset(coord, getServices().getService(IDisplayMetricsTransformer.class), customPointOffset, markerPlacement, offset);
		}

		// Copies into the shared point, which is then translated to modifier-surface coordinates
		// like in the base class.
		pt.set(coord.x, coord.y);
		getPointRelativeTo(pt, getModifierSurface());
	}
}
