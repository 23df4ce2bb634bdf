/*
 * Sends "p2pTransfer" and reports the TransferToContactResponseData or the NetworkResult to a
 * P2pTransferListener, skipping both when no listener is set.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.data.TransferToContactResponseData;

public class P2pTransferRequest extends BaseRequest<TransferToContactResponseData> {

    public P2pTransferListener listener;

    public P2pTransferRequest(P2pTransferRequest.P2pTransferListener listener) {
        super(TransferToContactResponseData.class, "p2pTransfer");
        this.listener = listener;
    }

    /**
     * Returns the inherited requestParams field itself. This class adds no params, so callers fill
     * the request through the object returned here.
     */
    @Override
    public RequestParams getParams() {
        return requestParams;
    }

    @Override
    public void deliverData() {
        TransferToContactResponseData data = getData();

        if ( listener != null)
            listener.onSuccess(data);
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            listener.onError(errorResult);
    }

    public interface P2pTransferListener {

        void onError(NetworkResult errorResult);

        void onSuccess(TransferToContactResponseData data);
    }
}
