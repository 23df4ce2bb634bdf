/*
 * Hands a wire-transfer lookup result back to the beneficiary screen. Each callback gets the
 * activity through the held selection listener's fragment and posts a BeneficiaryDetailsUpdater to
 * the UI thread; an error posts it with null data, so the updater only hides the loading overlay.
 */
package app.transfer.beneficiary;

import android.app.Activity;

import app.network.result.NetworkResult;
import com.evnenix.data.transfer_money.WireTransferData;
import transfers.WireTransferRequest;

public class BeneficiaryDataListener implements WireTransferRequest.WireTransferListener {

   public final UpdateBeneficiaryDetailsFragment.BeneficiarySelectedListener listener;

   @Override
   public void onError(NetworkResult result) {
      Activity activity = this.listener.fragment.getActivity();
      // A detached fragment has no activity, and then the result is dropped instead of posted.
      if(activity != null) {
         activity.runOnUiThread(new BeneficiaryDetailsUpdater(this, (WireTransferData)null));
      }

   }

   public BeneficiaryDataListener(UpdateBeneficiaryDetailsFragment.BeneficiarySelectedListener listener) {
      this.listener = listener;
   }

   @Override
   public void onSuccess(WireTransferData data) {
      Activity activity = this.listener.fragment.getActivity();
      if(activity != null) {
         activity.runOnUiThread(new BeneficiaryDetailsUpdater(this, data));
      }

   }
}
