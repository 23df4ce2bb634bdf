package app.creditcard.controllers;

import com.evnenix.ui.credit_cards.credit_card_controllers.CreditCardActivity;

/**
 * When run, activates the card at the activity's pending code. The code is read at run
 * time, not when the runnable is created.
 */
public final class ActivityUpdateRunnable implements Runnable {
    public final CreditCardActivity activity;

    public ActivityUpdateRunnable(CreditCardActivity creditCardActivity) {
        this.activity = creditCardActivity;
    }

    @Override
    public final void run() {
        CreditCardActivity creditCardActivity = this.activity;
        CreditCardActivity.observeContent(creditCardActivity, CreditCardActivity.getPendingCode(creditCardActivity));
    }
}
