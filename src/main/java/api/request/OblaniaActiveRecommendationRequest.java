/*
 * Sends "oblaniaActiveRecommendation" and posts the outcome to the UI thread of the listener's
 * activity. The listener is cast to OblaniaActivity.ActiveRecommendationCallback. Success wraps
 * the data in an ActiveRecommendationRunnable, and an error wraps the NetworkResult in an
 * ActiveRecommendationErrorRunnable; both go to runOnUIThreadSafe.
 */
package api.request;

import app.network.result.NetworkResult;
import app.oblania.ActiveRecommendationErrorRunnable;
import app.oblania.ActiveRecommendationRunnable;

import com.evnenix.data.OblaniaActiveRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

public class OblaniaActiveRecommendationRequest extends BaseRequest<OblaniaActiveRecommendationData> {

    public OblaniaActiveRecommendationListener listener;

    public OblaniaActiveRecommendationRequest(OblaniaActiveRecommendationListener listener) {
        super(OblaniaActiveRecommendationData.class, "oblaniaActiveRecommendation");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        // The data is read on the calling thread and handed to the runnable, which carries it
        // across to the UI thread; with a null listener nothing is read or posted.
        if (listener != null) {
            OblaniaActiveRecommendationData data = getData();
            ((OblaniaActivity.ActiveRecommendationCallback) listener).activity.runOnUIThreadSafe(new ActiveRecommendationRunnable((OblaniaActivity.ActiveRecommendationCallback) listener, data));
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            ((OblaniaActivity.ActiveRecommendationCallback) listener).activity.runOnUIThreadSafe(new ActiveRecommendationErrorRunnable((OblaniaActivity.ActiveRecommendationCallback) listener, errorResult));
    }

    /**
     * Empty marker. The listener must be OblaniaActivity.ActiveRecommendationCallback, or the
     * casts throw.
     */
    public interface OblaniaActiveRecommendationListener {
    }

}
