/*
 * Inflates a placeholder layout into itself and keeps references to its name, value, percent,
 * underline and hint views, switching between an empty hint state and a filled stock state.
 * setStockInfo fills the texts and hides the hint, and showHint shows it again.
 * setEmptyBackGroundRes changes only the hint's background, which the grid's drag code uses for
 * hover feedback.
 */
package com.evnenix.ui.stock.heatmap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.intent.ViewUtils;
import app.stock.drag.StockItem;

import com.evnenix.R;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockPlaceHolderView extends RelativeLayout {

    public FibiFontTextView nameView;
    public FibiFontTextView valueView;
    public PercentTextView percentageView;
    public FrameLayout hintLayout;
    public View underlineView;

    public StockPlaceHolderView(Context context) {
        super(context);
        initViews();
    }

    public StockPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated children become children of this view, and the
        // returned view is this layout itself.
        View view = inflater.inflate(R.layout.capital_market_stock_place_holder, this, true);

        hintLayout = (FrameLayout) view.findViewById(R.id.stockPlaceHolderHintLayout);

        nameView = (FibiFontTextView) view.findViewById(R.id.stockPlaceHolderName);
        valueView = (FibiFontTextView) view.findViewById(R.id.stockPlaceHolderValue);
        percentageView = (PercentTextView) view.findViewById(R.id.stockPlaceHolderPercentage);
        underlineView = view.findViewById(R.id.stockUnderlineColor);
    }

    public void setEmptyBackGroundRes(int resId) {
        hintLayout.setBackgroundResource(resId);
    }

    public void setStockInfo(final StockItem stock) {

        nameView.setText(stock.label);
        // The value is appended to an empty builder to turn it into text; the name view shows
        // stock.label and the value view shows stock.name.
        percentageView.setText(ViewUtils.newStringBuilder("").append(stock.changePercent).toString());
        valueView.setText(ViewUtils.newStringBuilder("").append(stock.name).toString());
        // INVISIBLE hides the hint but keeps its space in the layout, so the placeholder does not
        // change size.
        hintLayout.setVisibility(View.INVISIBLE);
    }

    public void setUnderlineColor(int color) {
        underlineView.setBackgroundColor(color);
    }

    public void showHint() {
        hintLayout.setVisibility(View.VISIBLE);
    }
}
