/*
 * Clearing the exit time drops the strategy's expiry date and hides the card that shows it,
 * keeping the two in step.
 */
package app.ui.listeners;

import android.view.View;

public class ClearButtonClickListener implements View.OnClickListener {
    public final FifthStepFragment owner;

    public ClearButtonClickListener(FifthStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.strategy.expiryDate = null;
        FifthStepFragment.getExitTimeCard(this.owner).setVisibility(View.GONE);
    }
}
