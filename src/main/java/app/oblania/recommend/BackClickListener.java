/*
 * Forwards a click to the summary fragment's interaction listener as a back request, looking the
 * listener up through the static accessor at click time.
 */
package app.oblania.recommend;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final SummaryRecommendationFragment fragment;

    public BackClickListener(SummaryRecommendationFragment summaryRecommendationFragment) {
        fragment = summaryRecommendationFragment;
    }

    @Override
    public void onClick(View v) {
        SummaryRecommendationFragment.getListener(fragment).onBack();
    }
}
