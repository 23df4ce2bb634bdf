package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "more" comparison of the Macd rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class MoreMacdClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public MoreMacdClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.moreCompareMacdIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.lessCompareMacdIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = true;
    }
}
