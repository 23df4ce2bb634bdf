package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Handles a tap on the "more" Bollinger choice. The "more" card is highlighted, the "less" card
 * turns white, and isProfitMode is set to true on the fragment.
 */
public class SelectSecondOptionLastListener implements View.OnClickListener {

    public final StopPricePercentFragment fragment;

    public SelectSecondOptionLastListener(StopPricePercentFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        StopPricePercentFragment fragment1 = fragment;

        fragment1.moreCompareBollingerIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        fragment.lessCompareBollingerIcon.setCardBackgroundColor(Color.WHITE);
        // Set directly, not toggled, so repeated taps keep profit mode on.
        fragment.isProfitMode = true;
    }
}
