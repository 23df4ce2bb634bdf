package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Handles a tap on the "more" SMA choice. The "more" card is highlighted, the "less" card turns
 * white, and isProfitMode is set to true on the fragment.
 */
public class SelectSecondOptionListener implements View.OnClickListener {

    public final StopPricePercentFragment fragment;

    public SelectSecondOptionListener(StopPricePercentFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        StopPricePercentFragment fragment1 = fragment;

        fragment1.moreCompareSmaIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        fragment.lessCompareSmaIcon.setCardBackgroundColor(Color.WHITE);
        // Assigned, not flipped, so repeated taps leave it true.
        fragment.isProfitMode = true;
    }
}
