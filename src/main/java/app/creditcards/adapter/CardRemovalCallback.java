/*
 * Reacts to the result of a card-removal request from the wallet SDK for the activity it holds. On
 * success it marks a removal as pending and builds a RemovedCardItem from the matching card bean,
 * or from the card's last digits when no bean is found. It then asks the view model to remove that
 * card. After that it either reconnects with the delete-wallet action when the wallet holds a
 * single card, or logs analytics and shows success or reconnects with the create-wallet action
 * after an unlock. On error it logs a failure event and has the activity show the removal error.
 */
package app.creditcards.adapter;

import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;
import com.evnenix.ui.fibi_pay.manage_credit_cards.RemovedCardItem;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;

import kotlin.jvm.internal.Intrinsics;

public final class CardRemovalCallback implements WelvivikCallback {
    /**
     * Activity whose card to remove, wallet, view model and unlocking flag this callback reads and
     * updates.
     */
    final /* synthetic */ FibiPayManageCreditCardsActivity $this_CardRemovalCallback;
    /**
     * When true, success goes straight to the removal-success screen. When false, success does
     * more only if an unlock is in progress.
     */
    final /* synthetic */ boolean $web;

    public CardRemovalCallback(FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity, boolean web) {
        this.$this_CardRemovalCallback = fibiPayManageCreditCardsActivity;
        this.$web = web;
    }

    @Override
    public void onSuccess() {
        FibiPayManageCreditCardsActivity.setRemovalPending(this.$this_CardRemovalCallback, true);
        FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity = this.$this_CardRemovalCallback;
        FibiPayCreditCardsData.MessageBean.WalletCardsBean findCardBean = FibiPayManageCreditCardsActivity.findCardBean(fibiPayManageCreditCardsActivity, FibiPayManageCreditCardsActivity.getCardToRemove(fibiPayManageCreditCardsActivity));
        // When findCardBean finds no bean for the card to remove, the item falls back to that
        // card's own last digits and a fixed company code.
        RemovedCardItem removedCardItem = findCardBean != null ? new RemovedCardItem(findCardBean.getLast4(), findCardBean.getCompanyKod()) : new RemovedCardItem(FibiPayManageCreditCardsActivity.getCardToRemove(this.$this_CardRemovalCallback).getLastDigits(), "080");
        // The CreditCardPayCallback is a new inner instance bound to the same activity, so the
        // view model's result is reported back to this activity.
        FibiPayManageCreditCardsActivity.getViewModel(this.$this_CardRemovalCallback).removeCard(removedCardItem, FibiPayManageCreditCardsActivity.getWallet(this.$this_CardRemovalCallback).getWalletId(), this.$this_CardRemovalCallback.new CreditCardPayCallback());
        String string = this.$this_CardRemovalCallback.getString(R.string.fibi_pay_removal_success);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fibi_pay_removal_success)");
        // A single-card wallet reconnects with the delete-wallet action and returns early. In that
        // case no removal analytics event or success screen comes from here;
        // WalletManagerListener's async-success path shows success instead.
        if (FibiPayManageCreditCardsActivity.isSingleCardWallet(this.$this_CardRemovalCallback)) {
            FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity2 = this.$this_CardRemovalCallback;
            FibiPayManageCreditCardsActivity.connectWallet(fibiPayManageCreditCardsActivity2, FibiPayManageCreditCardsActivity.getDeleteWalletAction(fibiPayManageCreditCardsActivity2));
            return;
        }
        AnalyticsTracker.getInstance().sendEvent("הסרת כרטיס מהארנק", "POPUP", string, Float.valueOf(0.0f));
        // Web removals show success directly. Otherwise, if an unlock is in progress, the
        // unlocking flag is cleared before the reconnect with the create-wallet action.
        if (this.$web) {
            FibiPayManageCreditCardsActivity.showRemoveSuccess(this.$this_CardRemovalCallback);
        } else if (FibiPayManageCreditCardsActivity.isUnlocking(this.$this_CardRemovalCallback)) {
            FibiPayManageCreditCardsActivity.setUnlocking(this.$this_CardRemovalCallback, false);
            FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity3 = this.$this_CardRemovalCallback;
            FibiPayManageCreditCardsActivity.connectWallet(fibiPayManageCreditCardsActivity3, FibiPayManageCreditCardsActivity.getCreateWalletAction(fibiPayManageCreditCardsActivity3));
        }
    }

    @Override
    public void onError(WelvivikError welvivikError) {
        // A null error is rejected with an exception instead of being reported as a removal
        // failure.
        if (welvivikError != null) {
            String string = this.$this_CardRemovalCallback.getString(R.string.fibi_pay_removal_fail);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fibi_pay_removal_fail)");
            AnalyticsTracker.getInstance().sendEvent("הסרת כרטיס מהארנק", "POPUP", string, Float.valueOf(0.0f));
            FibiPayManageCreditCardsActivity.callShowRemoveError(this.$this_CardRemovalCallback);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "error");
        throw null;
    }
}
