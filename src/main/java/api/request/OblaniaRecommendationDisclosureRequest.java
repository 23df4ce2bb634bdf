/*
 * Sends "oblaniaRecommendationDisclosure" and types the reply as OblaniaSummaryRecommendationData.
 * Both outcomes reach the UI thread of the listener's activity through runOnUIThreadSafe: success
 * as a SummaryRecommendationRunnable and failure as a SummaryRecommendationErrorRunnable. Each
 * runnable is built with the listener cast to OblaniaActivity.SummaryRecommendationCallback.
 */
package api.request;

import app.network.result.NetworkResult;
import app.oblania.SummaryRecommendationErrorRunnable;
import app.oblania.SummaryRecommendationRunnable;

import com.evnenix.data.OblaniaSummaryRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

public class OblaniaRecommendationDisclosureRequest extends BaseRequest<OblaniaSummaryRecommendationData> {

    public OblaniaRecommendationDisclosureListener listener;

    public OblaniaRecommendationDisclosureRequest(OblaniaRecommendationDisclosureListener listener) {
        super(OblaniaSummaryRecommendationData.class, "oblaniaRecommendationDisclosure");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        // Nothing is fetched or posted when listener is null. Otherwise getData() runs here,
        // before the hop to the UI thread, and the runnable carries the result.
        if (listener != null) {
            OblaniaSummaryRecommendationData data = getData();
            ((OblaniaActivity.SummaryRecommendationCallback) listener).activity
                    .runOnUIThreadSafe(new SummaryRecommendationRunnable((OblaniaActivity.SummaryRecommendationCallback) listener, data));
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null) {
            ((OblaniaActivity.SummaryRecommendationCallback) listener).activity
                    .runOnUIThreadSafe(new SummaryRecommendationErrorRunnable((OblaniaActivity.SummaryRecommendationCallback) listener, errorResult));
        }
    }

    /**
     * Empty marker. The listener must be OblaniaActivity.SummaryRecommendationCallback, or the
     * casts throw.
     */
    public interface OblaniaRecommendationDisclosureListener {
    }
}
