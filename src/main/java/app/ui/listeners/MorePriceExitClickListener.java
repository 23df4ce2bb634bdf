package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "more" comparison of the PriceExit rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class MorePriceExitClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public MorePriceExitClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.moreComparePriceExitIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.lessComparePriceExitIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = true;
    }
}
