/*
 * Hosts a TransferBeneficiaryUpdateFragment for editing a transfer's beneficiary details and sends
 * the user's choices back to the calling activity. onCreate reads the TransferToType extra and
 * builds one of three fragment variants from intent extras plus a value from the application's
 * data repository. It then places the fragment in the layout through openFragment. When the
 * fragment reports completion through onContinue, the chosen parameters and indexes go back in a
 * result intent and the activity finishes, using index keys that match the extras read at start.
 */
package com.evnenix.ui.transfer_money.transfer_beneficiary;

import android.content.Intent;
import android.os.Bundle;

import app.intent.ViewUtils;
import app.databinding.BaseFibiActivity;
import app.transfer.beneficiary.TransferBeneficiaryUpdateFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.data.transfer_money.TransferToType;

public class TransferUpdateBeneficiaryDetailsActivity extends BaseFibiActivity implements TransferBeneficiaryUpdateFragment.OnDetailsUpdateListener {
    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_update_beneficiary_details_activity);

        TransferBeneficiaryUpdateFragment fragment = null;
        Intent intent = getIntent();
        // This value comes from the application's shared data repository rather than from the
        // intent, and it is passed as the first argument to every factory below.
        String sourceIdentity = ((FibiApplication) getApplication()).getDataRepository().getTempBitmap();
        // The switch keys on the enum's ordinal, so the cases depend on declaration order in
        // TransferToType. Ordinals 1, 2 and 3 pick newRandomBeneficiaryInstance,
        // newDefinedBeneficiaryInstance and newAccountsInstance, and reordering the constants
        // would change which factory runs. The extra must be present, since calling ordinal on the
        // cast result needs a non-null value.
        switch (((TransferToType) intent.getSerializableExtra("transferToTypeKey")).ordinal()) {
            case 1:
                // Missing int extras default to -1. The bank list and bank index are read only in
                // this variant, which passes null as its third argument.
                fragment = TransferBeneficiaryUpdateFragment.newRandomBeneficiaryInstance(sourceIdentity,
                        intent.getExtras().getStringArrayList("banks"),
                        intent.getStringArrayListExtra("essences"),
                        null,
                        intent.getExtras().getString("branchNumber"),
                        intent.getExtras().getString("accountNumber"),
                        intent.getIntExtra("essenceIndex", -1),
                        intent.getExtras().getString("essencesPosition"),
                        intent.getExtras().getString("beneficiaryName"),
                        intent.getIntExtra("bankIndex", -1),
                        intent.getParcelableExtra("wireTransferData"),
                        intent.getExtras().getString("amountKey"));
                break;
            case 2:
                // Only this variant receives the beneficiary list, the selected beneficiary index
                // and the extra stored under MUTAV_KEY.
                fragment = TransferBeneficiaryUpdateFragment.newDefinedBeneficiaryInstance(sourceIdentity,
                        intent.getStringArrayListExtra("essences"),
                        intent.getExtras().getString("MUTAV_KEY"),
                        intent.getExtras().getString("bankName"),
                        intent.getExtras().getString("branchNumber"),
                        intent.getExtras().getString("accountNumber"),
                        intent.getIntExtra("essenceIndex", -1),
                        intent.getIntExtra("beneficiaryIndexKey", -1),
                        intent.getStringArrayListExtra("beneficiariesKey"),
                        intent.getExtras().getString("essencesPosition"),
                        intent.getParcelableExtra("wireTransferData"),
                        intent.getExtras().getString("amountKey"));
                break;
            case 3:
                // Only this variant receives the accounts list and the selected account position.
                fragment = TransferBeneficiaryUpdateFragment.newAccountsInstance(sourceIdentity,
                        intent.getStringArrayListExtra("essences"),
                        intent.getExtras().getString("bankName"),
                        intent.getExtras().getString("branchNumber"),
                        intent.getExtras().getString("accountNumber"),
                        intent.getIntExtra("essenceIndex", -1),
                        intent.getStringArrayListExtra("accountsKey"),
                        intent.getExtras().getString("essencesPosition"),
                        intent.getIntExtra("accountPositionKey", -1),
                        intent.getParcelableExtra("wireTransferData"),
                        intent.getExtras().getString("amountKey"));
                break;
        }
        // On recreation the fragment manager restores the fragment added earlier, so adding the
        // newly built one again would put a second copy in the container.
        if (savedInstanceState == null) {
            openFragment(fragment, false/*addToBackStack*/);
        }
    }

    @Override
    public void onContinue(final TransferParams params, int beneficiaryIndex, int accountPosition, int bankIndex, int essenceIndex) {
        final Intent intent = new Intent();
        intent.putExtra("sendToAccountParamsKey", params);
        intent.putExtra("beneficiaryIndexKey", beneficiaryIndex);
        intent.putExtra("accountPositionKey", accountPosition);
        intent.putExtra("bankIndex", bankIndex);
        intent.putExtra("essenceIndex", essenceIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adds the fragment to updateBeneficiaryDetailsLayout through ViewUtils.
     * ViewUtils.addClassName is also applied to the transaction only when addToBackStack is true,
     * and onCreate passes false.
     */
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ViewUtils.addFragmentWithClassName(fragment, fragmentTransaction, R.id.updateBeneficiaryDetailsLayout, fragment);
        if (addToBackStack) {
            ViewUtils.addClassName(fragment, fragmentTransaction);
        }
        fragmentTransaction.commit();
    }
}
