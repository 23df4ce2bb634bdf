package app.oblania;

import app.network.result.NetworkResult;

import com.evnenix.ui.oblania.OblaniaActivity;

/** Hands a failed request's result to the recommendation screen on the UI thread. */
public class SummaryRecommendationErrorRunnable implements Runnable {
    public final OblaniaActivity.SummaryRecommendationCallback callback;
    public final NetworkResult result;

    public SummaryRecommendationErrorRunnable(OblaniaActivity.SummaryRecommendationCallback callback, NetworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onError(result);
    }
}
