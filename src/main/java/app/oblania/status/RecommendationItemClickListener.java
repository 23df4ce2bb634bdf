/*
 * Forwards a tap on a status row to the fragment's listener, passing that row's StatusItemData.
 */
package app.oblania.status;

import android.view.View;

import app.oblania.recommend.StatusRecommendationFragment;

import com.evnenix.data.OblaniaStatusRecommendationData.MessageEntity.StatusItemData;

public class RecommendationItemClickListener implements View.OnClickListener {

  public final RecommendationStatusAdapter adapter;
  public final int position;

  public RecommendationItemClickListener(RecommendationStatusAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The item is read from the adapter's current data at click time, using the position captured
    // when the row was bound.
    StatusItemData statusItemData = adapter.recommendations.getAllStatus().get(position);
    ((StatusRecommendationFragment) adapter.fragment).listener.onStatusItemClicked(statusItemData);
  }
}
