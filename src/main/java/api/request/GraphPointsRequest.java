/*
 * Fetches graph points and reports them to a typed Listener; a null listener skips both callbacks.
 * The constructor fixes app_id and exposes the parameters through params, so callers can add the
 * rest.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;
import com.evnenix.data.GraphPointsData;

public class GraphPointsRequest extends BaseRequest<GraphPointsData> {
    public interface Listener {
        void onSuccess(GraphPointsData data);
        void onError(NetworkResult result);
    }

    public Listener listener;
    public final RequestParams params;

    public GraphPointsRequest(Listener listener) {
        super(GraphPointsData.class, "getGraphPoints");
        this.listener = listener;
        params = getParams();
        // Written in the constructor, so every instance starts with this app_id before any caller
        // adds parameters.
        params.values.put("app_id", "GRAPH_DELAY_BY_PAPER_NUMBER");
    }

    @Override
    public void deliverResult(NetworkResult pish) {
        if (listener != null) listener.onError(pish);
    }

    @Override
    public void deliverData() {
        GraphPointsData data = getData();

        if (listener != null) listener.onSuccess(data);
    }

}
