/*
 * Runs the first step of the fixed-payment change: it lists the cards with editable amounts
 * through FixedPaymentsAdapter and moves on to confirmation. Edits go through refreshItem into the
 * pending changes of paymentData, and those changes enable continue. Continue asks the view model
 * for step-2 data and, once it arrives, hands it to the activity's launchConfirm.
 */
package app.credit.fixedpayment.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments.CreditCardFixedPaymentsActivity;

import app.creditcard.modify.ModifyCreditCardStep1Fragment;
import app.databinding.ErrorListener;
import app.intent.ViewUtils;

public class ModifyFixedPaymentFragment extends ModifyCreditCardStep1Fragment {
	private FixedPaymentViewModel viewModel;
	/**
	 * Step-1 data from the view model; it is null until DataObserver first runs, and
	 * updateNextButton needs it.
	 */
	public ModifyCardFixedPaymentData paymentData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = (FixedPaymentViewModel) ViewUtils.getViewModel(this, FixedPaymentViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);

		linkView.setText(getString(R.string.modify_credit_card_fixed_payment));

		setupRecyclerView();

		viewModel.getStep1Data().observe(this, new DataObserver());
		return v;
	}

	@Override
	public String getHelpText() {
		return getString(R.string.modify_credit_card_fixed_payment_more_info_popup_content);
	}

	@Override
	public void onContinueClicked() {
		//indicate loading state
		modifyListener.indicateLoading(true);

		viewModel.getStep2Data(true).observe(this, new NavigateObserver());
	}

	public void updateNextButton() {
		// Continue needs at least one pending change.
		continueButton.setEnabled(paymentData.getChangedFixedPayments().size() > 0);
	}
	public void refreshItem(int position, Integer value) {
		FixedPaymentStatus.updateOverride(paymentData, position, value);
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		// Only the edited row is redrawn; the continue button is not updated here.
		if (adapter != null)
			adapter.notifyItemRangeChanged(position, 1);

	}

	public void setListener(ModifyListener listener) {
		this.modifyListener = listener;

		// The adapter holds its own listener reference from creation, so a later listener is
		// pushed to it as well.
		if (recyclerView != null && recyclerView.getAdapter() != null) ((FixedPaymentsAdapter) recyclerView.getAdapter()).listener = listener;
	}

	public interface ModifyListener extends ErrorListener, FixedPaymentsAdapter.FixedPaymentsListener {}

	private ModifyListener modifyListener;

	private class DataObserver implements Observer {
		@Override
		public void onChanged(Object o) {
			paymentData = ((ModifyCardFixedPaymentData) o);

			FixedPaymentsAdapter adapter = (FixedPaymentsAdapter) recyclerView.getAdapter();
			if (adapter == null) {
				recyclerView.setAdapter(new FixedPaymentsAdapter(paymentData, modifyListener));
			} else {
				adapter.setData((ModifyCardFixedPaymentData) o);
				adapter.notifyDataSetChanged();
			}

			updateNextButton();

			// Ends the loading state that onContinueClicked or the activity started.
			if (modifyListener != null) modifyListener.indicateLoading(false);
		}
	}

	private class NavigateObserver implements Observer {
		@Override
		public void onChanged(Object o) {
			ModifyCardFixedPaymentData data = (ModifyCardFixedPaymentData) o;
			// Stops observing after the first value, so one continue launches the confirm step
			// once.
			viewModel.getStep2Data(false).removeObserver(this);
			if (modifyListener != null) ((CreditCardFixedPaymentsActivity.ModifyCallbacks) modifyListener).launchConfirm(data);
		}
	}
}
