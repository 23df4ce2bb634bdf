/*
 * Forwards a click to the summary fragment's interaction listener as a confirm request; the
 * listener is fetched on each click rather than stored here.
 */
package app.oblania.recommend;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final SummaryRecommendationFragment fragment;

    public ConfirmClickListener(SummaryRecommendationFragment summaryRecommendationFragment) {
        fragment = summaryRecommendationFragment;
    }

    @Override
    public void onClick(View v) {
        SummaryRecommendationFragment.getListener(fragment).onConfirm();
    }
}
