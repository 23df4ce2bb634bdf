/*
 * Opens the deposit rename screen. It reads the deposit, the edit-mode flag, the new-deposit flag
 * and the old name from the intent, then hands them to a RenameDepositFragment both as fields and
 * as arguments under matching keys. The fragment is added only on first creation. After recreation
 * the method returns early and relies on the fragment the manager restored.
 */
package com.evnenix.ui.deposits;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.account.DepositSummaryResponse;
import app.deposit.ui.RenameDepositFragment;

import com.evnenix.R;

public class DepositRenameActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit boxItem = (DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit) getIntent().getParcelableExtra("EXTRA_DEPOSIT_ITEM_KEY");
        // Both flags default to false when the caller does not send them, as DepositButtonsView
        // does for the new-deposit flag.
        boolean isEditMode = getIntent().getBooleanExtra("EXTRA_IS_EDIT_MODE_KEY", false);
        boolean isNewdeposit = getIntent().getBooleanExtra("EXTRA_IS_NEW_DEPOSIT_KEY", false);
        String oldName = getIntent().getStringExtra("EXTRA_OLD_NAME_KEY");
        // A missing old name becomes an empty string, so lastName and the bundled name are never
        // null.
        if (oldName==null) {
            oldName ="";
        }
        // On recreation the fragment added earlier is restored by the fragment manager, so
        // returning here avoids a duplicate; the extras read above then go unused.
        if (savedInstanceState != null) {
            return;
        }
        RenameDepositFragment fragment = new RenameDepositFragment();
        fragment.deposit = boxItem;
        fragment.editMode = isEditMode;
        fragment.newDeposit = isNewdeposit;
        fragment.lastName = oldName;
        Bundle bundle = new Bundle();
        bundle.putParcelable("DEPOSIT_DATA_KEY", boxItem);
        bundle.putBoolean("IS_EDIT_MODE_DATA_KEY", isEditMode);
        bundle.putBoolean("IS_NEW_DEPOSIT_DATA_KEY", isNewdeposit);
        bundle.putString("NEW_DEPOSIT_LAST_NAME_DATA_KEY", oldName);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.activityMainLayout, fragment, "fragment");
        transaction.commit();
    }

    /**
     * Returns a constant false for this BaseActivity hook.
     */
    @Override
    public boolean isSessionValid() {
        return false;
    }


}
