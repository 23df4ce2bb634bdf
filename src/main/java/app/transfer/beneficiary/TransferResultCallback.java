/*
 * Receives the wire transfer request result for the beneficiary details fragment and passes it to
 * a BeneficiaryUiUpdater on the UI thread. Errors pass null data, so only the loading state is
 * cleared.
 */
package app.transfer.beneficiary;

import android.app.Activity;

import com.evnenix.data.transfer_money.WireTransferData;
import app.network.result.NetworkResult;
import transfers.WireTransferRequest;

public class TransferResultCallback implements WireTransferRequest.WireTransferListener {
    public final BeneficiaryDetailsFragment fragment;

    public TransferResultCallback(BeneficiaryDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(WireTransferData wireTransferData) {
        Activity activity = fragment.getActivity();
        // With no activity the fragment is detached, so the result is dropped.
        if (activity != null) {
            activity.runOnUiThread(new BeneficiaryUiUpdater(this, activity, wireTransferData));
        }
    }

    @Override
    public void onError(NetworkResult networkResult) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BeneficiaryUiUpdater(this, activity, null));
        }
    }
}
