/*
 * Sends "getChecks" with no params set here and relays the outcome to a ChecksListener.
 * deliverData passes getData() to onSuccess and deliverResult passes the NetworkResult to onError;
 * both are skipped when the listener is null.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.ChequeData;

public class ChecksRequest extends BaseRequest<ChequeData> {

    public ChecksRequest.ChecksListener listener;

    public ChecksRequest(ChecksRequest.ChecksListener listener) {
        super(ChequeData.class, "getChecks");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null) {
            listener.onError(errorResult);
        }
    }

    @Override
    public void deliverData() {
        ChequeData result = getData();
        if (listener != null)
            listener.onSuccess(result);
    }

    public interface ChecksListener {

        void onError(NetworkResult errorResult);

        void onSuccess(ChequeData data);
    }
}
