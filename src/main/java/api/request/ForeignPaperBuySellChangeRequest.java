/*
 * Fetches buy/sell change data for a foreign paper and reports it to a typed Listener. The request
 * parameters are reachable through the public params field, so callers can add their values before
 * sending; a null listener skips both callbacks.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;
import com.evnenix.data.ForeignPaperBuySellChangeData;

public class ForeignPaperBuySellChangeRequest extends BaseRequest<ForeignPaperBuySellChangeData> {
    public final RequestParams params;

    public ForeignPaperBuySellChangeRequest(Listener listener) {
        super(ForeignPaperBuySellChangeData.class, "getForeignPaperBuySellChange");
        this.listener = listener;
        this.params = getParams();
    }

    public Listener listener;

    public interface Listener {
        void onSuccess(ForeignPaperBuySellChangeData data);

        /**
         * Receives the failure result despite the parameter name data.
         */
        void onError(NetworkResult data);

    }

    @Override
    public void deliverResult(NetworkResult pish) {
        if (listener != null) listener.onError(pish);
    }

    @Override
    public void deliverData() {
        ForeignPaperBuySellChangeData data = getData();

        if (listener != null) listener.onSuccess(data);
    }

}
