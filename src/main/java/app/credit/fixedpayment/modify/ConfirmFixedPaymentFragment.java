/*
 * Runs the confirmation step for changing fixed card payments: it shows step-2 data from
 * FixedPaymentViewModel in a list that ends with an agreement footer, and submits only after the
 * user agrees. The checked flag holds the agreement and survives recreation through the saved
 * Bundle. setChecked pushes the flag to FixedPaymentItemsAdapter, and the adapter reports checkbox
 * changes back through applyChecked. Tapping continue either shows an error or starts the submit
 * request, whose outcome reaches ConfirmObserver and is passed to the activity callbacks held in
 * listener.
 */
package app.credit.fixedpayment.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import api.request.BaseRequest;

import app.creditcard.modify.ModifyCreditCardStep2Fragment;
import app.databinding.ErrorListener;
import app.intent.ViewUtils;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentData;
import com.evnenix.data.credit_cards.ModifyCardFixedPaymentItem;
import com.evnenix.ui.credit_cards.modify_credit_card.fixed_payments.CreditCardFixedPaymentsActivity;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.Objects;

public class ConfirmFixedPaymentFragment extends ModifyCreditCardStep2Fragment {
	private FixedPaymentViewModel viewModel;
	/**
	 * Agreement state; the submit request is built only while this is true.
	 */
	private boolean checked;
	/**
	 * Set from outside; the save and PDF calls cast it to
	 * CreditCardFixedPaymentsActivity.FixedPaymentsCallbacks, so it must implement that interface.
	 */
	public ConfirmListener listener;
	/**
	 * Latest step-2 data, replaced on each FixedPaymentsObserver update and read when deciding
	 * whether continue is enabled.
	 */
	private ModifyCardFixedPaymentData paymentData;

	@Override
	public void onCreate(Bundle svdInstState) {
		super.onCreate(svdInstState);

		viewModel = (FixedPaymentViewModel) ViewUtils.getViewModel(this, FixedPaymentViewModel.class);
		// Restores the agreement flag after recreation; on a first start it stays false.
		if (svdInstState != null) {
			checked = svdInstState.getBoolean("IS_CHECKED");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle svdInstState) {
		View v = super.onCreateView(inflater, container, svdInstState);

		continueButton.setOnClickListener(new ConfirmClickListener());
		viewModel.getStep2Data(svdInstState, false).observe(this, new FixedPaymentsObserver());

		// View type 2 is the footer row, which appears once per list, so the pool keeps at most
		// one spare footer view.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(2, 1);

		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The view model adds the step-2 data and the request params to the same Bundle as the
		// agreement flag.
		viewModel.saveState(outState);
		outState.putBoolean("IS_CHECKED", checked);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * CheckedChangeHandler passes updateAdapter false because its checkbox already shows the new
	 * state; requestPdf passes true so the adapter's stored state is cleared too. Any shown error
	 * is hidden either way.
	 */
	public void setChecked(boolean state, boolean updateAdapter) {
		checked = state;
		FixedPaymentItemsAdapter adapter = (FixedPaymentItemsAdapter) recyclerView.getAdapter();
		if (updateAdapter && adapter != null) adapter.setAgreed(checked);
		errorView.hideError();
	}

	public interface ConfirmListener extends ErrorListener {}

	private class ConfirmClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Scrolls toward the footer with the checkbox, unless the list already reached its
			// end.
			scrollToEnd(ConfirmFixedPaymentFragment.this);

			// Without agreement no request is built and the legal notice error is shown instead.
			if (checked) {
				ConfirmObserver observer = new ConfirmObserver();
				// The same ConfirmObserver is passed to getSubmitData and also registered on the
				// LiveData it returns, so the result can arrive through onChanged or onResult.
				getViewModel(ConfirmFixedPaymentFragment.this).getSubmitData(observer).observe(ConfirmFixedPaymentFragment.this, observer);
			} else {
				getErrorView(ConfirmFixedPaymentFragment.this).showError(getString(R.string.immediate_balance_register_legel_notice_error_message));
			}
		}
	}

	/**
	 * Both paths stop observing the submit data before they report to the activity.
	 */
	class ConfirmObserver implements Observer, BaseRequest.ResponseListener {
		final ConfirmFixedPaymentFragment fragment;

		ConfirmObserver() {
			fragment = ConfirmFixedPaymentFragment.this;
		}

		@Override
		public void onChanged(Object o) {
			ModifyCardFixedPaymentData data = (ModifyCardFixedPaymentData) o;
			getViewModel(fragment).getSubmitData(null).removeObserver(this); //stop observing
			// A LiveData value is reported to the activity as a null save result.
			if (getListener(fragment) != null) ((CreditCardFixedPaymentsActivity.FixedPaymentsCallbacks) getListener(fragment)).onSaveResult(null);
		}

		@Override
		public void onResult(NetworkResult response) {
			postRunnable(fragment, new PaymentResultRunnable(this, response));
		}
	}//end ConfirmObserver

	/**
	 * Handed to the adapter as its listener; the adapter casts its listener to this class and uses
	 * fragment to reach setChecked.
	 */
	class PdfRequestListener implements FixedPaymentItemsAdapter.FixedPaymentItemsListener {
		final ConfirmFixedPaymentFragment fragment;

		PdfRequestListener() {
			fragment = ConfirmFixedPaymentFragment.this;
		}

		public void requestPdf(String fileMsgID) {
			// Opening the PDF clears the agreement in both the fragment and the adapter, so the
			// user must agree again afterwards.
			setChecked(false, true);
			((CreditCardFixedPaymentsActivity.FixedPaymentsCallbacks) getListener(fragment)).requestBridgePdf(fileMsgID);
		}
	}//end PdfRequestListener



	/**
	 * Creates or refreshes the list each time step-2 data arrives, then decides whether continue
	 * is enabled and ends the loading indicator.
	 */
	private class FixedPaymentsObserver implements Observer {
		@Override
		public void onChanged(Object o) {
			paymentData = (ModifyCardFixedPaymentData) o;

			FixedPaymentItemsAdapter adapter = (FixedPaymentItemsAdapter) getRecyclerView(ConfirmFixedPaymentFragment.this).getAdapter();
			// The first delivery creates the adapter with the current agreement; later deliveries
			// only swap in the new data.
			if (adapter == null) {
				FibiApplication app = (FibiApplication) Objects.requireNonNull(getActivity()).getApplication();
				FibiDataRepository repository = app != null ? app.getDataRepository() : null ;
				adapter = new FixedPaymentItemsAdapter(paymentData, new PdfRequestListener(), repository);
				adapter.setAgreed(isChecked(ConfirmFixedPaymentFragment.this));
				getRecyclerList(ConfirmFixedPaymentFragment.this).setAdapter(adapter);
			} else {
				adapter.setPaymentData(paymentData);
				adapter.notifyDataSetChanged();
			}

			//Naming is a little weird - actually for success
			boolean failure = false;
			// Continue is enabled exactly when at least one card has card error "0". Once failure
			// is true it stays true, and the else branch runs only while it is already false.
			// Example: errors "3","0","5" give false, true, true. An empty card list leaves
			// continue disabled.
			for (ModifyCardFixedPaymentItem item : getPaymentData(ConfirmFixedPaymentFragment.this).getCardDetails()) {
				if (failure || item.getCardError().contentEquals("0")) failure = true;
				else {
					failure = false;
				}
			}

			getActionButton(ConfirmFixedPaymentFragment.this).setEnabled(failure);

			if (getListener(ConfirmFixedPaymentFragment.this) != null) getListener(ConfirmFixedPaymentFragment.this).indicateLoading(false);
		}
	}

	private static void scrollToEnd(ConfirmFixedPaymentFragment fragment) {

		// Targets the last row, the footer; with no cards the count is 1 and the target is row 0.
		// An adapter must already be set.
		if (!fragment.scrolledToEnd) fragment.recyclerView.smoothScrollToPosition(fragment.recyclerView.getAdapter().getItemCount() - 1);
	}

	private static void postRunnable(ConfirmFixedPaymentFragment fragment, Runnable runnable) {
		fragment.runOnUiThreadIfAdded(runnable);
	}

	private static ModifyCardFixedPaymentData getPaymentData(ConfirmFixedPaymentFragment fragment) {
		return fragment.paymentData;
	}

	private static RecyclerView getRecyclerView(ConfirmFixedPaymentFragment fragment) {
		return fragment.recyclerView;
	}

	private static boolean isChecked(ConfirmFixedPaymentFragment fragment) {
		return fragment.checked;
	}

	private static RecyclerView getRecyclerList(ConfirmFixedPaymentFragment fragment) {
		return fragment.recyclerView;
	}

	private static FibiFontButton getActionButton(ConfirmFixedPaymentFragment fragment) {
		return fragment.continueButton;
	}


	/**
	 * Package-visible so PaymentResultRunnable can reach the listener and view model through
	 * ConfirmObserver.fragment.
	 */
	static ConfirmListener getListener(ConfirmFixedPaymentFragment fragment) {
		return fragment.listener;
	}


	private static FibiErrorView getErrorView(ConfirmFixedPaymentFragment fragment) {
		return fragment.errorView;
	}

	static FixedPaymentViewModel getViewModel(ConfirmFixedPaymentFragment fragment) {
		return fragment.viewModel;
	}

	/**
	 * Called by the adapter's checkbox handler to pass checkbox changes to the fragment.
	 */
	static void applyChecked(ConfirmFixedPaymentFragment fragment, boolean state, boolean updateAdapter) {
		fragment.setChecked(state, updateAdapter);
	}
}
