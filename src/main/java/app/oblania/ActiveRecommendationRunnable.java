package app.oblania;

import com.evnenix.data.OblaniaActiveRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

/** Hands the loaded reply to the recommendation screen on the UI thread. */
public class ActiveRecommendationRunnable implements Runnable {
    public final OblaniaActivity.ActiveRecommendationCallback callback;
    public final OblaniaActiveRecommendationData data;

    public ActiveRecommendationRunnable(OblaniaActivity.ActiveRecommendationCallback callback, OblaniaActiveRecommendationData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.onRecommendationLoaded(data);
    }
}
