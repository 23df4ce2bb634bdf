/*
 * Converts lengths in sp, dp, inches, millimetres and points into whole device pixels, using the
 * display metrics from the given context's resources. Each public method passes its TypedValue
 * unit constant to toPixels.
 */
package com.ixvevio.charting.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class DisplayMetricsTransformer implements IDisplayMetricsTransformer {

	public final DisplayMetrics displayMetrics;

	public DisplayMetricsTransformer(Context context) {
		displayMetrics = context.getResources().getDisplayMetrics();
	}

	@Override
	public int transformFromScaledPixels(float scaledPixel) {
		return toPixels(TypedValue.COMPLEX_UNIT_SP, scaledPixel);
	}

	@Override
	public int transformFromDeviceIndependentPixels(float deviceIndependentPixels) {
		return toPixels(TypedValue.COMPLEX_UNIT_DIP, deviceIndependentPixels);
	}

	@Override
	public int transformFromInches(float inches) {
		return toPixels(TypedValue.COMPLEX_UNIT_IN, inches);
	}

	@Override
	public int transformFromMillimeters(float millimeters) {
		return toPixels(TypedValue.COMPLEX_UNIT_MM, millimeters);
	}

	@Override
	public int transformFromPoints(float points) {
		return toPixels(TypedValue.COMPLEX_UNIT_PT, points);
	}

	/**
	 * applyDimension returns a float pixel count, and Math.round turns it into the nearest whole
	 * pixel. For example, 10 dp at density 1.5 gives 15.0, so the result is 15.
	 */
	private int toPixels(int unit, float value) {
		return Math.round(TypedValue.applyDimension(unit, value, displayMetrics));
	}
}
