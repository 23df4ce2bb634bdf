/*
 * Runs on the UI thread when the wire transfer details request finishes, whether it succeeded or
 * failed. It first ends the loading state, then fills in the defined beneficiary fragment's
 * account title, branch and bank name. This happens only when data with a selected account is
 * present.
 */
package app.transfer.steps;

import android.app.Activity;
import android.view.View;

import com.evnenix.R;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.transfer_money.TransferWizardActivity;

/**
 * Hide the loading indication and show the details of the wire transfer's selected account.
 */
public class ShowWireTransferDetailsRunnable implements Runnable {

    public final WireTransferDetailsCallback owner;

    public final Activity activity;
    public final WireTransferData wireTransferData;

    public ShowWireTransferDetailsRunnable(WireTransferDetailsCallback owner, Activity activity, WireTransferData wireTransferData) {
        this.owner = owner;
        this.activity = activity;
        this.wireTransferData = wireTransferData;
    }

    @Override
    public void run() {
        // Inside the transfer wizard, the activity's onReset ends the loading state. Anywhere
        // else, the loading layout is looked up by id in the activity and hidden.
        if (activity instanceof TransferWizardActivity) {
            ((TransferWizardActivity) owner.fragment.getActivity()).onReset();
        } else {
            owner.fragment.getActivity().findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).setVisibility(View.GONE);
        }
        // data is null when the request failed
        if (wireTransferData != null && wireTransferData.getSpecificSelectedAccount() != null) {
            // The title joins two values with " - ", e.g. shemMutav "A" and account number "123"
            // give "A - 123".
            owner.fragment.definedBeneficiaryFragment.setAccountTitle
                    (wireTransferData.getSpecificSelectedAccount().shemMutav + " - " + wireTransferData.getSpecificSelectedAccount().getAccountNumber());
            owner.fragment.definedBeneficiaryFragment.setBranchNumber(wireTransferData.getSpecificSelectedAccount().getBranchNumber());
            owner.fragment.definedBeneficiaryFragment.setBankName(wireTransferData.getSpecificSelectedAccount().getBankName());
        }
    }
}
