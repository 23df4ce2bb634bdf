package app.oblania;

import app.network.result.NetworkResult;

import com.evnenix.ui.oblania.OblaniaActivity;

/** Hands a failed request's result to the recommendation screen on the UI thread. */
public class ActiveRecommendationErrorRunnable implements Runnable {
    public final OblaniaActivity.ActiveRecommendationCallback callback;
    public final NetworkResult result;

    public ActiveRecommendationErrorRunnable(OblaniaActivity.ActiveRecommendationCallback callback, NetworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onError(result);
    }
}
