/*
 * Selects the less-than comparison on the stop price screen: its card takes color #fcb623, the
 * other turns white, and isProfitMode is cleared.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

public class ToggleOneClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public ToggleOneClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        StopPricePercentFragment.getMoreComparePriceExitIcon(this.owner).setCardBackgroundColor(Color.WHITE);
        StopPricePercentFragment.getLessComparePriceExitIcon(this.owner).setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.isProfitMode = false;
    }
}
