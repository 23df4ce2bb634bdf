package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "less" comparison of the Rsi rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class LessRsiClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public LessRsiClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.lessCompareRsiIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.moreCompareRsiIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = false;
    }
}
