/*
 * Forwards a tap on a status row's more-info area to the listener of the adapter's fragment,
 * calling onMessageAction with the two strings given at construction.
 */
package app.oblania.status;

import android.view.View;

import app.oblania.recommend.StatusRecommendationFragment;

public class RecommendationCancelClickListener implements View.OnClickListener {
    public final RecommendationStatusAdapter adapter;
    public final String itemId;
    public final String recommType;

    public RecommendationCancelClickListener(RecommendationStatusAdapter adapter, String itemId, String recommType) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.recommType = recommType;
    }

    /**
     * The adapter's fragment is cast to StatusRecommendationFragment, so any other fragment type
     * throws ClassCastException here.
     */
    @Override
    public void onClick(View v) {
        ((StatusRecommendationFragment) adapter.fragment).listener.onMessageAction(itemId,recommType);
    }
}
