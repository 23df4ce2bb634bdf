/*
 * Forwards the outcome of a transfers history request to ViewUtils. Errors are shown through the
 * given activity, and a successful result is displayed with the tag that was passed in.
 */
package app.transfer.steps;

import transfers.TransfersHistoryRequest.TransfersHistoryListener;
import app.network.result.NetworkResult;
import app.databinding.BaseActivity;

import app.intent.ViewUtils;

import com.evnenix.data.TransfersHistoryData;

/**
 * Display history of transfers
 */
public class TransfersHistoryCallback implements TransfersHistoryListener {

    /**
     * Despite its name, this field holds a BaseActivity; the ViewUtils calls act on it.
     */
    public BaseActivity fragment;

    public String tag;

    public TransfersHistoryCallback(BaseActivity fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onError(NetworkResult result) {
        ViewUtils.showError(fragment, result);
    }

    @Override
    public void onSuccess(TransfersHistoryData data) {
        // The fixed true argument and the stored tag are passed along to ViewUtils unchanged.
        ViewUtils.showTransfersHistory(fragment, data, true, tag);
    }
}
