/*
 * Hosts an AmortizationScheduleFragment and passes it the PaymentsData parcelable from the
 * EXTRA_DATA intent extra as its KEY_DATA argument.
 */
package com.evnenix.ui.loans.loans_request;

import android.os.Bundle;

import app.core.BaseAppActivity;
import app.loan.request.AmortizationScheduleFragment;
import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.PaymentsData;

public class LoansAmortizationActivity extends BaseAppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fibi_main_activity);
		
		// Null when the extra is absent; it is forwarded without checks.
		PaymentsData data = getIntent().getParcelableExtra("EXTRA_DATA");

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		AmortizationScheduleFragment fragment = new AmortizationScheduleFragment();
		// The arguments Bundle must exist before the requireArguments put below.
		ViewUtils.setEmptyArguments(fragment);
		fragment.requireArguments().putParcelable("KEY_DATA", data);
		transaction.add(R.id.mainLayout, fragment, "fragment");
		transaction.commit();
	}

    @Override
    public boolean isSessionValid() {
        return false;
    }
}
