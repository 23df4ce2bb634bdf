/*
 * Hosts a LoanCommissionsFragment and forwards the parcelable list from the EXTRA_COMMISSIONS
 * intent extra into the fragment's arguments under the same key.
 */
package com.evnenix.ui.loans.loans_request;

import android.os.Bundle;

import app.core.BaseAppActivity;
import app.loan.request.LoanCommissionsFragment;
import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

import java.util.ArrayList;

public class LoanRequestCommissionsTableActivity extends BaseAppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fibi_main_activity);
		
		// The list is null when the extra is absent, and it is forwarded as is without checks.
		ArrayList list = getIntent().getParcelableArrayListExtra("EXTRA_COMMISSIONS");
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		LoanCommissionsFragment fragment = new LoanCommissionsFragment();
		// Gives the fragment an arguments Bundle so the requireArguments call below can add to it.
		ViewUtils.setEmptyArguments(fragment);
		fragment.requireArguments().putParcelableArrayList("EXTRA_COMMISSIONS", list);
		transaction.add(R.id.mainLayout, fragment, "fragment");
		transaction.commit();
	}

    @Override
    public boolean isSessionValid() {
        return false;
    }

}
