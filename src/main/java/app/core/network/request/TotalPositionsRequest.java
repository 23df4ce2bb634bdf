package app.core.network.request;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.TotalPositionsData;
import com.evnenix.ui.home_screen.HomeScreenActivity;

/**
 * The totals of the user's positions shown on the home screen.
 */
public class TotalPositionsRequest extends BaseRequest<TotalPositionsData> {

    public TotalPositionsListener listener;

    public TotalPositionsRequest(TotalPositionsListener listener) {
        super(TotalPositionsData.class, "getTotalPositions");
        this.listener = listener;
    }

    /**
     * The listener must be HomeScreenActivity.DataResultCallback.
     */
    @Override
    public void deliverData() {
        if (listener != null)
            ((HomeScreenActivity.DataResultCallback) listener).showTotalPositions(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onRequestResult(result);
    }

    public interface TotalPositionsListener {
        void onRequestResult(NetworkResult result);

        void onRefresh();
    }
}
