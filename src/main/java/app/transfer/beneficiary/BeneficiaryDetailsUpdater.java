/*
 * Runs on the UI thread to apply a fetched wire-transfer result to the update-beneficiary form. It
 * always hides the loading layout first. Only when the data has a selected account does it fill
 * the bank text, branch field and account field from that account.
 */
package app.transfer.beneficiary;

import android.app.Activity;
import android.view.View;

import com.evnenix.R;
import com.evnenix.data.transfer_money.WireTransferData;

public class BeneficiaryDetailsUpdater implements Runnable {

   public final BeneficiaryDataListener owner;

   public final WireTransferData data;

   public BeneficiaryDetailsUpdater(BeneficiaryDataListener owner, WireTransferData data) {
      this.owner = owner;
      this.data = data;
   }

   @Override
   public void run() {
      Activity activity = this.owner.listener.fragment.getActivity();
      // Runs before the null check so the overlay clears on an error (null data) as well as on
      // success.
      activity.findViewById(R.id.updateBeneficiaryDetailsLoadingLayout).setVisibility(View.GONE);
      WireTransferData data = this.data;
      if(data != null) {
         // Data without a selected account leaves the fields as the selection listener last set
         // them.
         if(data.getSpecificSelectedAccount() != null) {
            UpdateBeneficiaryDetailsFragment fragment = this.owner.listener.fragment;
            // Builds "number - name": bank number 20 with name "Alpha" gives "20 - Alpha".
            StringBuilder bankText = new StringBuilder();
            bankText.append(this.data.getSpecificSelectedAccount().getBankNumber());
            bankText.append(" - ");
            bankText.append(this.data.getSpecificSelectedAccount().getBankName());
            fragment.bankTextView.setText(bankText.toString());
            this.owner.listener.fragment.branchNumberEditText.setText(this.data.getSpecificSelectedAccount().getBranchNumber());
            this.owner.listener.fragment.accountNumberEditText.setText(this.data.getSpecificSelectedAccount().getAccountNumber());
         }
      }

   }
}
