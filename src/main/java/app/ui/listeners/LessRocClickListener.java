package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "less" comparison of the Roc rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class LessRocClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public LessRocClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.lessCompareRocIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.moreCompareRocIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = false;
    }
}
