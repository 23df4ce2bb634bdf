/*
 * Sets isProfitMode on the stop price screen, colors the moreCompareAdxIcon card #fcb623 and turns
 * lessCompareAdxIcon white.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.View;

public class ToggleTwoClickListener implements View.OnClickListener {
    public final StopPricePercentFragment owner;

    public ToggleTwoClickListener(StopPricePercentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.moreCompareAdxIcon.setCardBackgroundColor(Color.parseColor("#fcb623"));
        this.owner.lessCompareAdxIcon.setCardBackgroundColor(Color.WHITE);
        this.owner.isProfitMode = true;
    }
}
