package app.portfolio;

import android.os.Bundle;
import android.view.ScaleGestureDetector;

import app.stock.drag.StockHeatmapFragment;
import app.ui.base.BaseActivity;

import com.evnenix.data.MarketQuotationsData;

/**
 * Pinching in on the portfolio list opens the stock comparison grid of its holdings, as pinching
 * in on the foreign-currency list opens its next screen. A guess: nothing in the tree names what
 * opens StockHeatmapFragment; it takes the portfolio's quotations under the key the portfolio
 * reads them by, and this list is the one screen that feeds a gesture detector it never makes.
 */
public class HeatmapPinchListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final PortfolioFragment fragment;

    public HeatmapPinchListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // false keeps the factor measured from the start of the gesture, for onScaleEnd.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (detector.getScaleFactor() < 1.0f && fragment.isAdded()) {
            StockHeatmapFragment heatmap = new StockHeatmapFragment();
            Bundle args = new Bundle();
            args.putParcelable(MarketQuotationsData.class.getSimpleName(), fragment.quotations);
            heatmap.setArguments(args);
            ((BaseActivity) fragment.getActivity()).openFragment(heatmap, true);
        }
    }
}
