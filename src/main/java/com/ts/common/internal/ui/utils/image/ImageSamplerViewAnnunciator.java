/*
 * Pairs a drawable with one of four edge placements; the constructor sets both public fields and
 * the getters return them unchanged.
 */
package com.ts.common.internal.ui.utils.image;

import android.graphics.drawable.Drawable;

public class ImageSamplerViewAnnunciator {

	public enum Placement {
		TOP,
		BOTTOM,
		LEFT,
		RIGHT
	}

	public Placement getPlacement() {
		return placement;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public Placement placement;
	public Drawable drawable;

	public ImageSamplerViewAnnunciator(Placement placement, Drawable drawable) {
		this.placement = placement;
		this.drawable = drawable;
	}
}
