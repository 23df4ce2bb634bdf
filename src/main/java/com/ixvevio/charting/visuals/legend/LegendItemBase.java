/*
 * Base for legend items: it holds the item view given at construction and returns it from
 * getItemView, which the legend adds as a child.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;

public abstract class LegendItemBase implements ILegendItem {
    public final View view;

    public LegendItemBase(View view) {
        this.view = view;
    }

    //region ILegendItem Members

    @Override
    public final View getItemView() {
        return view;
    }

    //endregion ILegendItem Members
}
