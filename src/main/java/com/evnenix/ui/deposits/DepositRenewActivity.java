/*
 * Hosts the deposit renewal flow. onCreate shows a DepositRenewChoiceFragment built from the
 * intent's deposit item and renewal flag, and adds it only on first creation. showSummary then
 * places a DepositRenewalSummaryFragment in the same container. Both fragments get their data as
 * fields and again as arguments, and the deposit data and the flag share the same keys.
 */
package com.evnenix.ui.deposits;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.deposit.ui.DepositRenewChoiceFragment;
import app.deposit.ui.DepositRenewalSummaryFragment;

import com.evnenix.R;
import com.evnenix.data.DepositRenewalData;
import com.evnenix.data.DepositsData;

public class DepositRenewActivity extends BaseActivity {
	
	/**
	 * Comes from EXTRA_TYPE_KEY, with false when absent; DepositButtonsView sends false for a type
	 * at enum position 0 and true for one at position 1.
	 */
	public boolean renewalType;

	/**
	 * The cancel flag is stored under the same key the choice fragment uses for renewalType, so
	 * the summary reads it as its renewal type.
	 */
	public void showSummary(boolean cancel, DepositRenewalData data) {
		DepositRenewalSummaryFragment fragment = new DepositRenewalSummaryFragment();
		fragment.renewalData = data;
		fragment.isCancelRenewal = cancel;
		Bundle bundle = new Bundle();
		bundle.putParcelable("DEPOSITS_DATA_KEY", data);
		bundle.putBoolean("RENEWAL_TYPE_KEY", cancel);
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Uses add rather than replace, with no tag and no back-stack entry, so the choice
		// fragment stays underneath in the same container.
		transaction.add(R.id.activityMainLayout, fragment, null);
		transaction.commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.empty_activity);
		DepositsData.MessageEntity.DepositItemEntity boxItem = (DepositsData.MessageEntity.DepositItemEntity) getIntent().getParcelableExtra("EXTRA_DEPOSIT_ITEM_KEY");
		renewalType = getIntent().getBooleanExtra("EXTRA_TYPE_KEY", false);
		// The fragment is built on every create, but it is committed only when there is no saved
		// state; after recreation the restored one is used.
		DepositRenewChoiceFragment fragment = new DepositRenewChoiceFragment();
		fragment.depositItem = boxItem;
		fragment.renewalType = renewalType;
		Bundle bundle = new Bundle();
		bundle.putParcelable("DEPOSITS_DATA_KEY", boxItem);
		bundle.putBoolean("RENEWAL_TYPE_KEY", renewalType);
		fragment.setArguments(bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (savedInstanceState == null) {
			transaction.add(R.id.activityMainLayout, fragment, "fragment");
			transaction.commit();
		}
		FrameLayout layout = (FrameLayout) findViewById(R.id.activityMainLayout);
	}

	/**
	 * Returns a constant false for this BaseActivity hook.
	 */
	@Override
	public boolean isSessionValid() {
		return false;
	}
}
