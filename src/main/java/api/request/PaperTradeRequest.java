package api.request;

import app.http.client.params.RequestParams;
import app.network.result.NetworkResult;

import com.evnenix.data.PaperBuySellChangeData;

/**
 * The last step of an Israeli security or fund order: the caller puts the order's fields, taken
 * from the previous step's reply, in params; the server's reply goes to the callback.
 */
public class PaperTradeRequest extends BaseRequest<PaperBuySellChangeData> {

    public final RequestParams params;
    public ResultCallback callback;

    public PaperTradeRequest(ResultCallback callback) {
        super(PaperBuySellChangeData.class, "getPaperBuySellChange");
        this.callback = callback;
        this.params = getParams();
    }

    public interface ResultCallback {
        void onResult(PaperBuySellChangeData response);

        void onError(NetworkResult result);
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onResult(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null)
            callback.onError(result);
    }
}
