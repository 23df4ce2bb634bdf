/*
 * Click listener that passes every click, whatever the view, to handleBackNavigation on the
 * activity it was built with.
 */
package app.credit.fixedpayment.modify;

import android.view.View;

import com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments.CreditCardFixedPaymentsActivity;

public class FixedPaymentsClickListener implements View.OnClickListener {

    public final CreditCardFixedPaymentsActivity activity;

    public FixedPaymentsClickListener(CreditCardFixedPaymentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackNavigation();
    }
}
