package app.oblania;

import com.evnenix.data.OblaniaSummaryRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

/** Hands the loaded reply to the recommendation screen on the UI thread. */
public class SummaryRecommendationRunnable implements Runnable {
    public final OblaniaActivity.SummaryRecommendationCallback callback;
    public final OblaniaSummaryRecommendationData data;

    public SummaryRecommendationRunnable(OblaniaActivity.SummaryRecommendationCallback callback, OblaniaSummaryRecommendationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.onSummaryLoaded(data);
    }
}
