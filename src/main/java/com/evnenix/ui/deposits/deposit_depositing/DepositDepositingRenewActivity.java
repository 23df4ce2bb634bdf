/*
 * Shows a DepositRenewalFragment as the only content of the shared main-activity layout, adding it
 * to the mainLayout container on first creation.
 */
package com.evnenix.ui.deposits.deposit_depositing;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.deposit.amount.DepositRenewalFragment;

import com.evnenix.R;

public class DepositDepositingRenewActivity extends BaseActivity {

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fibi_main_activity);

        // When a saved state exists the renewal fragment has been restored already, so returning
        // early keeps exactly one instance in mainLayout.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();

        DepositRenewalFragment fragment = new DepositRenewalFragment();
        tran.add(R.id.mainLayout, fragment);
        tran.commit();
    }
}
