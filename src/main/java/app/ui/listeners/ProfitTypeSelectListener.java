/*
 * Switches a StopPricePercentFragment to profit mode: the more-compare card gets the fixed hex
 * color, the less-compare card goes back to white, and isProfitMode becomes true.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

public class ProfitTypeSelectListener implements View.OnClickListener {
    public final StopPricePercentFragment fragment;

    public ProfitTypeSelectListener(StopPricePercentFragment stopPricePercentFragment) {
        this.fragment = stopPricePercentFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.moreCompareStdDevIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        fragment.lessCompareStdDevIcon.setCardBackgroundColor(Color.WHITE);
        fragment.isProfitMode = true;
    }
}
