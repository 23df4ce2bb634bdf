/*
 * Requests previousTransfersDetails as TransfersHistoryData and hands the outcome to a
 * TransfersHistoryListener. Parsed data goes to onSuccess and a NetworkResult goes to onError, and
 * both are ignored when the listener is null.
 */
package transfers;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.TransfersHistoryData;

public class TransfersHistoryRequest extends BaseRequest<TransfersHistoryData> {

    public interface TransfersHistoryListener {
        void onSuccess(TransfersHistoryData historyData);
        void onError(NetworkResult networkResult);
    }

    public TransfersHistoryListener listener;

    public TransfersHistoryRequest(TransfersHistoryListener listener) {
        super(TransfersHistoryData.class, "previousTransfersDetails");

        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) listener.onError(networkResult);
    }

    @Override
    public void deliverData() {
        // Read before the null check, so the response is fetched even with no listener.
        TransfersHistoryData historyData = getResponseData();

        if (listener != null) listener.onSuccess(historyData);
    }
}
