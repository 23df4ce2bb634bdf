/*
 * Runs on behalf of a pay callback. It clears the lock reason shared through
 * FibiWalletNotificationService, then asks the callback's activity to perform its create-wallet
 * action.
 */
package app.creditcards.adapter;

import com.evnenix.ui.fibi_pay.FibiWalletNotificationService;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

public final class ResetLockReasonRunnable implements Runnable {
    final /* synthetic */ FibiPayManageCreditCardsActivity.CreditCardPayCallback callback;

    public ResetLockReasonRunnable(FibiPayManageCreditCardsActivity.CreditCardPayCallback creditCardPayCallback) {
        this.callback = creditCardPayCallback;
    }

    @Override
    public final void run() {
        // The reason is cleared first, so the create-wallet action starts without the stale lock
        // reason still set.
        FibiWalletNotificationService.walletLockReason = null;
        FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity = this.callback.activity;
        fibiPayManageCreditCardsActivity.performWalletAction(fibiPayManageCreditCardsActivity.getActionCreateWallet());
    }
}
