/*
 * Hosts the credit card controllers screen. onCreate styles the header, obtains a
 * CreditCardViewModel and observes its result LiveData to show errors. Each account change shows
 * progress, asks the view model to load controllers and observes the controllers LiveData; the
 * first value removes that observer and opens a new CreditCardMainFragment wired to a
 * ContentListener for progress and errors. Results from started activities that match requestCode
 * go to handleResult.
 */
package com.evnenix.ui.credit_cards.credit_card_controllers;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import app.creditcard.controllers.ActivityUpdateRunnable;
import app.creditcard.controllers.CreditCardMainFragment;
import app.creditcard.controllers.CreditCardViewModel;
import app.navigation.NativeAction;
import app.network.NetworkViewModel;
import app.network.result.NetworkResult;
import app.ui.base.BaseWorldActivity;

import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.credit_cards.CreditCardControllersData;

import java.util.Arrays;

public final class CreditCardActivity extends BaseWorldActivity {

	public CreditCardViewModel viewModel;
	public int requestCode;
	public CreditCardMainFragment contentFragment;
	public int pendingCode;

	@Override
	public NativeAction getCurrentAction() {
		return NativeAction.ACTION_CREDIT_CARD_CONTROLLERS;
	}

	/**
	 * This screen has no context menu: both resource ids are 0 and the title is empty.
	 */
	@Override
	public int getContextMenuItemsRes() {
		return 0;
	}

	@Override
	public int getActionNamesRes() {
		return 0;
	}

	@Override
	public String getContextMenuTitle() {
		return "";
	}
	

	public final void retryOnUiThread() {
		// Wraps the activity in an ActivityUpdateRunnable and hands it to the base class's
		// runOnUIThreadSafe, so the retry runs on the UI thread.
		this.runOnUIThreadSafe(new ActivityUpdateRunnable(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for any other request code reach only the superclass.
		if (requestCode == this.requestCode) {
			this.handleResult(resultCode, data);
		}

	}

	/**
	 * Progress is hidden for every result code. On RESULT_OK with a validation payload the
	 * load is retried, and on 2 the payload is shown as an error. Null data means there is no
	 * payload.
	 */
	public final void handleResult(int resultCode, Intent data) {
		this.setProgressBarVisibile(false);
		Parcelable result = data != null ? data.getParcelableExtra("RESULT_VALIDATE_ERROR") : null;
		// Example: RESULT_OK (-1) with a payload retries; RESULT_CANCELED (0) or RESULT_OK without
		// a payload only hides progress.
		switch (resultCode) {
		case RESULT_OK:
			if (result != null) this.retryOnUiThread();

			break;
		case 2:
			// The payload is cast to NetworkResult, so any other Parcelable type throws
			// ClassCastException.
			if (result != null) this.showError((NetworkResult) result);

		}

	}

	@Override
	public void onAccountChanged() {
		super.onAccountChanged();
		this.setProgressBarVisibile(true);
		// Loading is requested before observing; a LiveData observer added while the activity is
		// active still receives the latest value, so a result posted in between is not missed.
		if (viewModel != null) viewModel.loadControllers();

		LiveData data = viewModel != null ? viewModel.getControllersLiveData() : null;
		if (data != null) data.observe(this, new CreditCardActivity.ControllersObserver());

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Builds hex strings of the app signatures; the results are not used.
		String test = "Signatures size: ";
		try {
			PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 64);
			String sizeText = test + info.signatures.length;
			byte[] temp;
			for (int cntr = 0; cntr < info.signatures.length; cntr++) {
				temp = info.signatures[cntr].toByteArray();
				StringBuilder hexString = new StringBuilder(temp.length * 2);

				for (byte aTemp : temp) {
					String hexByte = String.format("%02x", Arrays.copyOf(new Object[]{aTemp}, 1));
					hexString.append(hexByte);
				}
				test = "Signature " + cntr + " : " + hexString;
			}
		} catch (Exception e) {
		}
		headerTitleText.setText(R.string.credit_card_controller_title);
		headerTitleText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.yellow700));
		headerTitleText.setFont(this.getString(R.string.reforma_medium));
		// ViewModelProviders.of(this) returns the same view model instance across configuration
		// changes of this activity.
		this.viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(CreditCardViewModel.class);
		// The result LiveData comes from the NetworkViewModel type, which CreditCardViewModel is
		// assigned to here.
		NetworkViewModel resultViewModel = this.viewModel;
		if (resultViewModel != null) {
			LiveData<NetworkResult> resultData = resultViewModel.getResultLiveData();
			if (resultData != null) resultData.observe(this, new CreditCardActivity.ErrorObserver());
		}

	}

	public final void showError(NetworkResult error) {
		this.setProgressBarVisibile(false);
		// Progress is hidden before the error is set, unlike ErrorObserver, which sets the message
		// without touching progress.
		this.setErrorMessage(error);
	}

	/**
	 * Lets each new CreditCardMainFragment toggle the activity's progress bar and report errors
	 * through the activity.
	 */
	public final class ContentListener implements CreditCardMainFragment.CardControllersListener {

		@Override
		public void indicateLoading(boolean show) {
			CreditCardActivity.this.setProgressBarVisibile(show);
		}

		@Override
		public void showFibiError(NetworkResult error) {
			CreditCardActivity.this.showFibiError(error);
		}
	}

	private final class ErrorObserver implements Observer {
		@Override
		public void onChanged(Object t) {
			NetworkResult error = (NetworkResult) t;
			CreditCardActivity.this.setErrorMessage(error);
		}

		public ErrorObserver() {}
	}

	public final class ControllersObserver implements Observer {
		@Override
		public void onChanged(Object t) {
			CreditCardControllersData controllersData = (CreditCardControllersData) t;
			CreditCardViewModel viewModel = CreditCardActivity.this.viewModel;
			LiveData data = viewModel != null ? viewModel.getControllersLiveData() : null;
			// Removing itself makes the observer one-shot, so later controller updates don't open
			// yet another fragment; every account change adds a fresh one.
			if (data != null) data.removeObserver(this);

			// Each delivery replaces contentFragment with a new instance, opened without a back
			// stack entry.
			CreditCardActivity.this.contentFragment = CreditCardMainFragment
					.newInstance(new ContentListener());
			CreditCardActivity.this.openFragment(CreditCardActivity.this.contentFragment, false);
		}
	}

	/**
	 * Does nothing until a content fragment exists; otherwise the fragment observes the LiveData
	 * for the given request code with an ActivationObserver bound to the fragment's lifecycle.
	 */
	public static final void observeContent(CreditCardActivity controller, int request) {
		CreditCardMainFragment fragment = controller.contentFragment;
		if (fragment != null) {
			CreditCardViewModel fragmentViewModel = fragment.viewModel;
			LiveData data = fragmentViewModel.getRequestLiveData(request);
			if (data != null) {
				data.observe(fragment, fragment.new ActivationObserver());
			}
		}

	}

	// Static accessors for the activity's state.
	public static final int getPendingCode(CreditCardActivity activity) {
		return activity.pendingCode;
	}

	public static final void setContentFragment(CreditCardActivity activity, CreditCardMainFragment fragment) {
		activity.contentFragment = fragment;
	}

	public static final int getRequestCode(CreditCardActivity activity) {
		return activity.requestCode;
	}

	public static final void setPendingCode(CreditCardActivity activity, int code) {
		activity.pendingCode = code;
	}

	public static final CreditCardMainFragment getContentFragment(CreditCardActivity activity) {
		return activity.contentFragment;
	}

	public static final CreditCardViewModel getViewModel(CreditCardActivity activity) {
		return activity.viewModel;
	}
}
