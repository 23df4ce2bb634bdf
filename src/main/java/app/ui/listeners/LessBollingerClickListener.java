package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "less" comparison of the Bollinger rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class LessBollingerClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public LessBollingerClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.lessCompareBollingerIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.moreCompareBollingerIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = false;
    }
}
