package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "more" comparison of the Vwap rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class MoreVwapClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public MoreVwapClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.moreCompareVwapIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.lessCompareVwapIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = true;
    }
}
