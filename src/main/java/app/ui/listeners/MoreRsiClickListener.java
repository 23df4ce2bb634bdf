package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "more" comparison of the Rsi rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class MoreRsiClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public MoreRsiClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.moreCompareRsiIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.lessCompareRsiIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = true;
    }
}
