package com.ixvevio.charting.modifiers;

import android.graphics.Paint;

import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehavior;
import com.ixvevio.charting.modifiers.behaviors.AxisTooltipsBehaviorBase;
import com.ixvevio.charting.modifiers.behaviors.RolloverBehavior;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.observable.ObservableCollection;

/**
 * The <b>RolloverModifier</b> shows tooltips for the series and tooltips at the
 * axes, and can draw a vertical rollover line.
 */

public class RolloverModifier extends TooltipModifierWithAxisLabelsBase {
	public final Paint verticalLinePaint = new Paint();

	public boolean drawVerticalLine = true;

	/**
	 * Initializes a new instance of the <b>RolloverModifier</b> class.
	 */

	public RolloverModifier() {
		// The default behaviors are keyed to this class.
		super(new RolloverBehavior<>(RolloverModifier.class), new AxisTooltipsBehavior<>(RolloverModifier.class));
	}

	public RolloverModifier(RolloverBehavior<?> rolloverBehavior, AxisTooltipsBehaviorBase<?> axisTooltipsBehavior) {
		super(rolloverBehavior, axisTooltipsBehavior);
	}

	@Override
	public void applyThemeProvider(IThemeProvider themeProvider) {
		tooltipBehavior.applyThemeProvider(themeProvider);
		axisTooltipsBehavior.applyThemeProvider(themeProvider);

		// Each theme application reinitializes the shared paint. Changes made earlier through
		// getVerticalLinePaint are replaced by the theme's rollover line style.
		themeProvider.getRolloverLineStyle().initPaint(verticalLinePaint);
	}

	/**
	 * Gets a value indicating whether to draw the vertical line.
	 *
	 * @return <b>true</b> if drawing vertical line is activated, <b>false</b>
	 *         otherwise.
	 */
	public final boolean getDrawVerticalLine() {
		return drawVerticalLine;
	}

	public final void setDrawVerticalLine(boolean newValue) {
		if (drawVerticalLine == newValue) {
			return;
		}

		drawVerticalLine = newValue;
	}

	/**
	 * Gets the paint used to draw the vertical line. The fields of Paint are
	 * mutable. Use this getter to change the values.
	 */
	public final Paint getVerticalLinePaint() {
		return verticalLinePaint;
	}

	@Override
	public ObservableCollection<IAxis> getYAxesWithOverlays() {
		// This modifier supplies no Y axes with overlays and always returns null.
		return null;
	}
}
