package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "less" comparison of the Vwap rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class LessVwapClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public LessVwapClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.lessCompareVwapIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.moreCompareVwapIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = false;
    }
}
