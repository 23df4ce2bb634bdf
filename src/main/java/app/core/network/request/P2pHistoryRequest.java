package app.core.network.request;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.P2pHistoryData;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;

/**
 * The history of transfers to contacts.
 */
public class P2pHistoryRequest extends BaseRequest<P2pHistoryData> {

    public HistoryListener listener;

    public P2pHistoryRequest(HistoryListener listener) {
        super(P2pHistoryData.class, "P2PHistory");
        this.listener = listener;
    }

    /**
     * The listener must be TransferToContactMainActivity.LoadHistoryCallback.
     */
    @Override
    public void deliverData() {
        if (listener != null)
            ((TransferToContactMainActivity.LoadHistoryCallback) listener).activity.showHistoryFragment(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null) {
            TransferToContactMainActivity activity = ((TransferToContactMainActivity.LoadHistoryCallback) listener).activity;
            activity.setLoadingState(false);
            activity.fibiHeader.setErrorMessage(result);
        }
    }

    /**
     * Marker interface; both deliveries cast the listener to
     * TransferToContactMainActivity.LoadHistoryCallback.
     */
    public interface HistoryListener {
    }
}
