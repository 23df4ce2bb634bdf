package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Handles a tap on the "less" ADX choice. The "more" card turns white, the "less" card gets the
 * highlight colour, and isProfitMode is cleared on the fragment.
 */
public class SelectFirstOptionListener implements View.OnClickListener {

    public final StopPricePercentFragment fragment;

    public SelectFirstOptionListener(StopPricePercentFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        StopPricePercentFragment fragment1 = fragment;

        fragment1.moreCompareAdxIcon.setCardBackgroundColor(Color.WHITE);
        fragment.lessCompareAdxIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        // Assigned rather than toggled, so repeated taps keep it false.
        fragment.isProfitMode = false;
    }
}
