/*
 * Shows a payment error screen. It builds a PaymentErrorFragment from the error icon, the stored
 * title and typeface resource values, and a retry listener bound to the activity. It then adds the
 * fragment to the activity's fragment layout and commits.
 */
package app.creditcards.adapter;

import app.core.ui.pay.PaymentErrorFragment;
import app.intent.ViewUtils;
import app.ui.alert.ResultAlertFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;

public final class ShowErrorFragmentRunnable implements Runnable {
    final /* synthetic */ FibiPayManageCreditCardsActivity $this_ShowErrorFragment;
    final /* synthetic */ int $title;
    final /* synthetic */ int $typeface;

    public ShowErrorFragmentRunnable(FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity, int title, int typeface) {
        this.$this_ShowErrorFragment = fibiPayManageCreditCardsActivity;
        this.$title = title;
        this.$typeface = typeface;
    }

    @Override
    public final void run() {
        FibiPayManageCreditCardsActivity fibiPayManageCreditCardsActivity = this.$this_ShowErrorFragment;
        // Each run creates a new fragment and a new ErrorRetryListener, so running this twice adds
        // two error fragments.
        PaymentErrorFragment create = PaymentErrorFragment.newInstance(fibiPayManageCreditCardsActivity, R.drawable.fibipay_payment_error_icon, this.$title, this.$typeface, fibiPayManageCreditCardsActivity.new ErrorRetryListener());
        FragmentTransaction transaction = this.$this_ShowErrorFragment.getSupportFragmentManager().beginTransaction();
        // The fragment is tagged with ResultAlertFragment's canonical name.
        // ViewUtils.addCanonicalNameAndCommit receives that same class and commits the
        // transaction.
        transaction.add(R.id.fragmentLayout, create, ResultAlertFragment.class.getCanonicalName());
        ViewUtils.addCanonicalNameAndCommit(ResultAlertFragment.class, transaction);
    }
}
