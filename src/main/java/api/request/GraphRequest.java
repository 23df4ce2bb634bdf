package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.CapitalForeignMarketGraphData;

/**
 * A foreign security's price graph for a period (params ric, time, app_id, command, filled in by
 * the caller through params).
 */
public class GraphRequest extends BaseRequest<CapitalForeignMarketGraphData> {

    public ResultCallback callback;

    public GraphRequest(ResultCallback callback) {
        super(CapitalForeignMarketGraphData.class, "getGraph");
        this.callback = callback;
        params = getParams();
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onLoaded(getData());
    }

    /**
     * A failed load is handed on as no data.
     */
    @Override
    public void deliverResult(NetworkResult result) {
        if (callback != null)
            callback.onLoaded(null);
    }

    public interface ResultCallback {
        void onLoaded(CapitalForeignMarketGraphData result);
    }
}
