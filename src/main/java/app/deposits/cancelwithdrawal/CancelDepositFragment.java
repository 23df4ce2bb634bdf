/*
 * Displays one deposit's cancel details from a DepositResponse passed in through its arguments. It
 * styles a title and a current-value footer and fills a detail list. A footer tap opens an info
 * dialog, and the confirm button hands off to ConfirmClickListener, which starts the step 2
 * request on the activity-scoped CancelDepositViewModel.
 */
package app.deposits.cancelwithdrawal;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.FormStepBinding;
import app.account.DepositResponse;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;

import com.evnenix.R;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the details of the deposit to be cancelled: its name, current value, withdrawal amount,
 * dates and balances, along with the cancel action and an info dialog.
 */
public final class CancelDepositFragment extends PermissionFragment
{
	/**
	 * Assigned in onCreateView and read by onViewCreated, so it is set before any view is filled.
	 */
	public FormStepBinding mainBinding;
	public DepositResponse cancelDepositData;
	/**
	 * ConfirmClickListener does nothing while this is null and casts it to the activity's
	 * CancelChildListener otherwise.
	 */
	public Listener listener;
	/**
	 * Cleared in onDestroyView when it is not null.
	 */
	public HashMap viewCache;

	/**
	 * The key written here must match the key onCreate reads.
	 */
	public static final CancelDepositFragment newInstance(DepositResponse depositData)
	{
		Bundle argument = new Bundle();
		argument.putParcelable("newDepositCancelDepositData", depositData);
		CancelDepositFragment instance = new CancelDepositFragment();
		instance.setArguments(argument);

		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FragmentActivity activity = getActivity();
		// Scoped to the activity, so this is the same instance on which ConfirmClickListener calls
		// requestStep2.
		CancelDepositViewModel viewModel = ViewModelProviders.of(activity).get(CancelDepositViewModel.class);
		Parcelable data = getArguments().getParcelable("newDepositCancelDepositData");
		cancelDepositData = (DepositResponse) data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_two_layout, container, false);
		mainBinding = (FormStepBinding) viewBinding;
		mainBinding.permissionButton.setOnClickListener(new ConfirmClickListener(this));

		return mainBinding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if (viewCache != null)
		{
			viewCache.clear();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		final TextView typeNameView = mainBinding.withdrawalTypeName;
		// The formatted deposit name is found inside the title from index 0, then only that span
		// gets the larger size, the medium font and the yellow color.
		String depositName = this.getString(R.string.new_deposits_to_deposit_format, cancelDepositData.getDepositName());
		String title = getString(R.string.new_deposits_freeze_cancel_deposit_title, depositName);
		SpannableTextBuilder textBuilder = new SpannableTextBuilder(title);
		SpannableTextBuilder.SpanRange range = textBuilder.findRange(depositName, 0);
		range.addAbsoluteSize(getResources(), R.dimen.font_size_24);
		FragmentActivity activity = getActivity();
		range.addStringRes(activity, R.string.reforma_medium);
		range.addColor(getResources().getColor(R.color.gto_yellow_line));
		typeNameView.setText(textBuilder.text);
		final LinearLayout valueWithInfoLayout = mainBinding.footerLayout;
		valueWithInfoLayout.setVisibility(View.VISIBLE);
		// The present value is found in its sentence and given the small size and regular font.
		String balance = cancelDepositData.getPresentValue();
		String currentValue = getString(R.string.new_deposits_withdraw_current_value, balance);
		textBuilder = new SpannableTextBuilder(currentValue);
		range = textBuilder.findRange(balance);
		range.addAbsoluteSize(this.getResources(), R.dimen.font_size_4);
		range.addStringRes(this.getContext(), R.string.roboto_regular);
		final TextView valueView = mainBinding.withdrawalValue;
		valueView.setText(textBuilder.text);
		// Tapping the footer opens the info dialog through InfoClickListener.
		mainBinding.footerLayout.setOnClickListener(new InfoClickListener(this));
		ArrayList<DetailView.DetailItem> details = new ArrayList<>();
		String currency = getString(R.string.deposit_withdraw_details_withdrawal_amount);
		StringBuilder valueBuilder = new StringBuilder();
		// Assumes the response message is a DepositInfo, so any other type throws
		// ClassCastException.
		DepositResponse.DepositInfo topItemValue = (DepositResponse.DepositInfo) cancelDepositData.message;
		// The withdrawal amount is followed by a space and a currency sign.
		String rowItemValue = valueBuilder.append(topItemValue.amountWithdrawal).append(" ").append("\u20aa").toString();
		details.add(new DetailView.DetailItem(currency, rowItemValue, DetailView.RowType.HALF_BOLD));
		// The list has five rows in a fixed order, all HALF_BOLD: amount, approval date, action
		// date, balance before the action, and current balance.
		currency = getString(R.string.new_deposits_cancel_deposit_withdrawal_date);
		rowItemValue = topItemValue.withdrawalDateApproval;
		details.add(new DetailView.DetailItem(currency, rowItemValue, DetailView.RowType.HALF_BOLD));
		currency = getString(R.string.new_deposits_cancel_deposit_action_date);
		rowItemValue = topItemValue.withdrawalDateAction;
		details.add(new DetailView.DetailItem(currency, rowItemValue, DetailView.RowType.HALF_BOLD));
		currency = getString(R.string.new_deposits_withdraw_before_balance);
		rowItemValue = topItemValue.currentBalanceBeforeAction;
		details.add(new DetailView.DetailItem(currency, rowItemValue, DetailView.RowType.HALF_BOLD));
		currency = getString(R.string.white_credit_activation_detail_balance);
		valueBuilder = new StringBuilder();
		// Unlike the other rows, this balance comes from the top-level response rather than from
		// DepositInfo.
		rowItemValue = valueBuilder.append(cancelDepositData.getCurrentBalance()).append(" ")
				.append("\u20aa").toString();
		details.add(new DetailView.DetailItem(currency, rowItemValue, DetailView.RowType.HALF_BOLD));
		mainBinding.bottom.setData(details);
		RelativeLayout commentsView = mainBinding.withdrawalCommentsAndClarificationsView;
		commentsView.setVisibility(View.GONE);
	}

	/**
	 * The dialog is added into the activityMainLayout container and pushed on the back stack. Its
	 * primary button calls onBackPressed through BackClickListener, which pops that back-stack
	 * entry.
	 */
	public final void showInfoDialog()
	{
		TwoButtonDialog infoDialog = TwoButtonDialog.newInstance(false);
		infoDialog.setContent(getString(R.string.new_deposits_info_text));
		infoDialog.primaryClickListener = new BackClickListener(this);
		infoDialog.setCloseOnly(true);
		FragmentManager fragmentManager = getFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.activityMainLayout, infoDialog);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * Static entry point used by InfoClickListener.
	 */
	public static final void openInfoDialog(CancelDepositFragment fragment)
	{
		fragment.showInfoDialog();
	}


	/**
	 * Callback implemented by the hosting activity.
	 */
	public interface Listener
	{

	}
}
