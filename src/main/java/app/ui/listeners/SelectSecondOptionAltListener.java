package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Handles a tap on the "less" SMA choice. The "more" card turns white, the "less" card is
 * highlighted, and isProfitMode is set to false on the fragment.
 */
public class SelectSecondOptionAltListener implements View.OnClickListener {

    public final StopPricePercentFragment fragment;

    public SelectSecondOptionAltListener(StopPricePercentFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        StopPricePercentFragment fragment1 = fragment;

        fragment1.moreCompareSmaIcon.setCardBackgroundColor(Color.WHITE);
        fragment.lessCompareSmaIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        // A plain assignment, so tapping again leaves the mode unchanged.
        fragment.isProfitMode = false;
    }
}
