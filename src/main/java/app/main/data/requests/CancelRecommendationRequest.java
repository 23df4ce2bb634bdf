package app.main.data.requests;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.OblaniaCancelRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

/**
 * Cancels a recommendation ("oblaniaActiveRecommendation" with app_id
 * OBLANIA_RECOMMENDATION_CANCELATION). Both outcomes are posted to the callback's activity.
 */
public class CancelRecommendationRequest extends BaseRequest<OblaniaCancelRecommendationData> {

    public CancelRecommendationListener listener;

    public CancelRecommendationRequest(CancelRecommendationListener listener) {
        super(OblaniaCancelRecommendationData.class, "oblaniaActiveRecommendation");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            final OblaniaCancelRecommendationData data = getData();
            final OblaniaActivity.CancelRecommendationCallback callback = (OblaniaActivity.CancelRecommendationCallback) listener;
            callback.activity.runOnUIThreadSafe(() -> callback.onCancelSucceeded(data));
        }
    }

    @Override
    public void deliverResult(final NetworkResult result) {
        if (listener != null) {
            final OblaniaActivity.CancelRecommendationCallback callback = (OblaniaActivity.CancelRecommendationCallback) listener;
            callback.activity.runOnUIThreadSafe(() -> callback.onError(result));
        }
    }

    /** The listener must be OblaniaActivity.CancelRecommendationCallback. */
    public interface CancelRecommendationListener {
    }
}
