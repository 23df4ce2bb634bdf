/*
 * Opens the deposit screen by adding a DepositTypeSelectionFragment to the main layout, only on
 * first creation, so a restored instance is not added twice. It also supplies a screen tag pair,
 * made of a fixed path and a localized title, and returns false from isSessionValid.
 */
package com.evnenix.ui.deposits;

import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.deposit.ui.DepositTypeSelectionFragment;

import com.evnenix.R;

public class DepositsTypeSelectionActivity extends BaseActivity {

    @Override
    public boolean isSessionValid() {
        return false;
    }


    /**
     * Pairs the fixed path "/MakeDeposit" with the localized deposit action title.
     */
    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/MakeDeposit", getString(R.string.all_actions_deposit_depositing));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Added without a tag, unlike the deposit activities above that look fragments up by
            // "fragment".
            transaction.add(R.id.mainLayout, new DepositTypeSelectionFragment());
            transaction.commit();
        }
    }
}
