/*
 * Reports a network result of the confirm submit to the activity callbacks, after the observer
 * stops watching the submit data.
 */
package app.credit.fixedpayment.modify;

import app.network.result.NetworkResult;

import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments.CreditCardFixedPaymentsActivity;

public class PaymentResultRunnable implements Runnable {
	private final ConfirmFixedPaymentFragment.ConfirmObserver observer;
	private final NetworkResult response;

	public PaymentResultRunnable(ConfirmFixedPaymentFragment.ConfirmObserver observer, NetworkResult response) {
		this.observer = observer;
		this.response = response;
	}

	@Override
	public void run() {
		// Removes the observer first, so onChanged does not report this submit a second time.
		ConfirmFixedPaymentFragment.getViewModel(observer.fragment).getSubmitData(null).removeObserver(observer);
		// Without a listener nothing is reported.
		if (ConfirmFixedPaymentFragment.getListener(observer.fragment) != null) {
			// response.response must hold ModifyCardFixedPaymentData for this cast.
			ModifyCardFixedPaymentData data = (ModifyCardFixedPaymentData) response.response;
			//a successful result with an empty stage is passed on as no result
			((CreditCardFixedPaymentsActivity.FixedPaymentsCallbacks) ConfirmFixedPaymentFragment.getListener(observer.fragment)).onSaveResult(
					data.isSuccess() && data.getShlavIbud() != null && data.getShlavIbud().contentEquals("")
					? null : response);
		}
	}
}
