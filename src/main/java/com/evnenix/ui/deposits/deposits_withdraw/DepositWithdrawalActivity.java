/*
 * Shows a WithdrawMainFragment as the only content of the shared main-activity layout, adding it
 * to the mainLayout container on first creation.
 */
package com.evnenix.ui.deposits.deposits_withdraw;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.deposits.withdrawal2.WithdrawMainFragment;

import com.evnenix.R;

public class DepositWithdrawalActivity extends BaseActivity {

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fibi_main_activity);

        // After recreation the restored fragment is already in mainLayout, so adding a fresh
        // WithdrawMainFragment would stack a duplicate on top.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();

        WithdrawMainFragment fragment = new WithdrawMainFragment();
        tran.add(R.id.mainLayout, fragment);
        tran.commit();
    }
}
