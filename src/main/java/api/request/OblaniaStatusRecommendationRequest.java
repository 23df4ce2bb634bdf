package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.OblaniaStatusRecommendationData;

/**
 * This request uses a typed listener and calls it directly. The other Oblania requests instead
 * post to the UI thread.
 */
public class OblaniaStatusRecommendationRequest extends BaseRequest<OblaniaStatusRecommendationData> {

    public OblaniaStatusRecommendationListener listener;

    public OblaniaStatusRecommendationRequest(OblaniaStatusRecommendationListener listener) {
        super(OblaniaStatusRecommendationData.class, "oblaniaRecommendationsStatus");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            listener.onError(errorResult);
    }

    public interface OblaniaStatusRecommendationListener {

        void onError(NetworkResult errorResult);

        void onSuccess(OblaniaStatusRecommendationData data);
    }
}
