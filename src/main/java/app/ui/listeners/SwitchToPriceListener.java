/*
 * Switches the Parabolic SAR comparison to its "more" option: the more card is highlighted in hex
 * colour #fcb623, the less card is reset to white, and isProfitMode is set.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

public class SwitchToPriceListener implements View.OnClickListener {
    public final StopPricePercentFragment fragment;

    public SwitchToPriceListener(StopPricePercentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only this listener sets isProfitMode to true.
        fragment.moreCompareParabolicSarIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        fragment.lessCompareParabolicSarIcon.setCardBackgroundColor(-1);
        fragment.isProfitMode = true;
    }
}
