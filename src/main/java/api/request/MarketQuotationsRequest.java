/*
 * Fetches market quotations without setting any parameters itself. The parsed MarketQuotationsData
 * goes to onSuccess, or the failed NetworkResult goes to onError; a null listener makes both
 * deliveries no-ops.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.MarketQuotationsData;

public class MarketQuotationsRequest extends BaseRequest<MarketQuotationsData> {
    public interface Listener {
        void onSuccess(MarketQuotationsData data);
        void onError(NetworkResult result);
    }

    public Listener listener;

    public MarketQuotationsRequest(Listener listener) {
        super(MarketQuotationsData.class, "getMarketQuotations");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult pish) {
        if (listener != null) listener.onError(pish);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }
}
