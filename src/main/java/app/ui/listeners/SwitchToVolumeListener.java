/*
 * Switches the standard deviation comparison to its "less" option: the less card gets hex colour
 * #fcb623, the more card goes white, and the fragment's isProfitMode is cleared.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

public class SwitchToVolumeListener implements View.OnClickListener {
    public final StopPricePercentFragment fragment;

    public SwitchToVolumeListener(StopPricePercentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.moreCompareStdDevIcon.setCardBackgroundColor(-1);
        fragment.lessCompareStdDevIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        // The same isProfitMode flag is shared with the Parabolic SAR listeners, so this tap also
        // overrides their last choice.
        fragment.isProfitMode = false;
    }
}
