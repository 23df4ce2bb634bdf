/*
 * Hands the wire transfer details response to ShowWireTransferDetailsRunnable on the UI thread. A
 * detached fragment, whose getActivity returns null, receives no update.
 */
package app.transfer.steps;

import android.app.Activity;

import transfers.WireTransferRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.transfer_money.WireTransferData;

/**
 * Handle the wire transfer details response on the UI thread.
 */
public class WireTransferDetailsCallback implements WireTransferRequest.WireTransferListener {

    public final TransferBetweenAccountsStep2Fragment fragment;

    public WireTransferDetailsCallback(TransferBetweenAccountsStep2Fragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onError(NetworkResult result) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // An error passes null data. The runnable then only ends the loading state and leaves
            // the beneficiary fields unchanged.
            activity.runOnUiThread(new ShowWireTransferDetailsRunnable(this, activity, null));
        }
    }

    @Override
    public void onSuccess(WireTransferData data) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Success passes the data, so the runnable can fill in the selected account's details.
            activity.runOnUiThread(new ShowWireTransferDetailsRunnable(this, activity, data));
        }
    }
}
