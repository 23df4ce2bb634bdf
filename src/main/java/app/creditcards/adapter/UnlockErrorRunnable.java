/*
 * Reports a failed unlock. It hides the activity's progress bar, then adds a ResultAlertFragment
 * to the current screen layout and commits it. The alert carries the error icon, the can't-unlock
 * message and an UnlockDismissListener bound to the activity.
 */
package app.creditcards.adapter;

import app.intent.ViewUtils;
import app.ui.alert.ResultAlertFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

public final class UnlockErrorRunnable implements Runnable {
    final /* synthetic */ FibiPayManageCreditCardsActivity.CreditCardPayCallback callback;

    public UnlockErrorRunnable(FibiPayManageCreditCardsActivity.CreditCardPayCallback creditCardPayCallback) {
        this.callback = creditCardPayCallback;
    }

    @Override
    public final void run() {
        // Progress is hidden before the alert is added, so the spinner is not left running behind
        // it.
        this.callback.activity.setProgressBarVisibile(false);
        ResultAlertFragment newInstance = ResultAlertFragment.newInstance(R.drawable.fibipay_payment_error_icon, false, false, R.string.fibi_pay_manage_cards_cant_unlock_error, this.callback.activity.new UnlockDismissListener());
        FragmentTransaction transaction = this.callback.activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.currentScreenLayout, newInstance, ResultAlertFragment.class.getCanonicalName());
        ViewUtils.addCanonicalNameAndCommit(ResultAlertFragment.class, transaction);
    }
}
