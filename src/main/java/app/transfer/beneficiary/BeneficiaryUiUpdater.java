/*
 * Applies the result of the beneficiary wire transfer request to the screen.
 * TransferResultCallback posts it to the UI thread. It always clears the loading state first.
 * Then, if the data and its selected account are present, it fills the fragment's bank, branch and
 * account fields.
 */
package app.transfer.beneficiary;

import android.app.Activity;
import android.view.View;

import com.evnenix.R;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.transfer_money.TransferWizardActivity;

public class BeneficiaryUiUpdater implements Runnable {
    public final Activity activity;
    public final WireTransferData data;
    public final TransferResultCallback owner;

    public BeneficiaryUiUpdater(TransferResultCallback owner, Activity activity, WireTransferData data) {
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // Inside the wizard, onReset is called on the fragment's activity; otherwise only the
        // loading layout is hidden. This runs before the null check, so it also happens when the
        // request failed.
        if (activity instanceof TransferWizardActivity) {
            ((TransferWizardActivity)owner.fragment.getActivity()).onReset();
        } else {
            View loadingLayout = owner.fragment.getActivity().findViewById(R.id.updateBeneficiaryDetailsLoadingLayout);
            loadingLayout.setVisibility(View.GONE);
        }

        // data is null when the request failed
        if(data == null || data.getSpecificSelectedAccount() == null)
            return;

        if(data.getSpecificSelectedAccount() == null)
            return;

        // A bank number of 12 and a bank name of X are shown as "12 - X".
        owner.fragment.bankTextView.setText(data.getSpecificSelectedAccount().getBankNumber() + " - " + data.getSpecificSelectedAccount().getBankName());
        owner.fragment.branchNumberEditText.setText(data.getSpecificSelectedAccount().getBranchNumber());
        owner.fragment.accountNumberEditText.setText(data.getSpecificSelectedAccount().getAccountNumber());
    }
}
