package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the "more" comparison of the Roc rule: highlights its card, resets the other to
 * white and records the choice in isProfitMode.
 */
public class MoreRocClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public MoreRocClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.moreCompareRocIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.lessCompareRocIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = true;
    }
}
