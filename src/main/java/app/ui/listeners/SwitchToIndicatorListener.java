/*
 * Switches the Parabolic SAR comparison to its "less" option: the less card is highlighted in hex
 * colour #fcb623, the more card is reset, and the fragment's isProfitMode is cleared.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

public class SwitchToIndicatorListener implements View.OnClickListener {
    public final StopPricePercentFragment fragment;

    public SwitchToIndicatorListener(StopPricePercentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // -1 as an ARGB int is opaque white.
        fragment.moreCompareParabolicSarIcon.setCardBackgroundColor(-1);
        fragment.lessCompareParabolicSarIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        fragment.isProfitMode = false;
    }
}
