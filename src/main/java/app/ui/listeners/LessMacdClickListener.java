package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "less" comparison of the Macd rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class LessMacdClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public LessMacdClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.lessCompareMacdIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.moreCompareMacdIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = false;
    }
}
