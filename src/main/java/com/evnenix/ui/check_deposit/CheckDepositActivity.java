package com.evnenix.ui.check_deposit;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.checkdeposit.CheckDepositFragment;
import app.checkdeposit.ChequeTermsDialogFragment;
import app.databinding.BaseActivity;
import app.intent.ViewUtils;
import app.navigation.NativeAction;

import com.evnenix.R;

/**
 * Hosts the cheque deposit (action CHECK_DEPOSIT). Its screens (the form and capture, the
 * details, the receipt) lay themselves over the activity's content. With action
 * CHECK_DEPOSIT_TERMS it shows the deposit's terms alone; closing them ends the screen.
 */
public class CheckDepositActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // After recreation the fragment manager restores the screens itself.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (NativeAction.ACTION_CHECK_DEPOSIT_TERMS.toString().equals(getIntent().getAction())) {
                transaction.add(android.R.id.content, ChequeTermsDialogFragment.newInstance(ViewUtils.captureToString(this)),
                        ChequeTermsDialogFragment.class.getName());
            } else {
                transaction.add(android.R.id.content, new CheckDepositFragment(), CheckDepositFragment.class.getName());
            }
            transaction.commit();
        }
    }
}
