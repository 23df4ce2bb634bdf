/*
 * Runs wireTransfer, whose response is WireTransferData, and forwards the result to a
 * WireTransferListener. Parsed data goes to onSuccess and a NetworkResult goes to onError, and
 * both are skipped when the listener is null.
 */
package transfers;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.transfer_money.WireTransferData;

public class WireTransferRequest extends BaseRequest<WireTransferData> {

    public WireTransferListener listener;

    public interface WireTransferListener {
        void onSuccess(WireTransferData responseObj);

        void onError(NetworkResult networkResult);
    }

    public WireTransferRequest(WireTransferListener listener) {
        super(WireTransferData.class, "wireTransfer");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult resultCode) {
        if (listener != null) listener.onError(resultCode);
    }

    @Override
    public void deliverData() {
        WireTransferData data = getResponseData();

        if (listener != null) listener.onSuccess(data);
    }
}
