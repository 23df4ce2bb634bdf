/*
 * Handles taps on the overview's sticky header: asks the hosting activity to refresh, when a
 * callback is set, then reloads the fragment's market data.
 */
package stock.gto.overview;

import android.view.View;

import com.evnenix.ui.stock.gto.overview.FibiGTOOverviewActivity;

/** Click Listener */
public final class OverviewClickListener implements View.OnClickListener {
  private final OverviewFragment fragment;

  public OverviewClickListener(OverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    OverviewFragment f = this.fragment;
    // A null callback skips only the activity refresh, not the reload.
    if (f.activityCallback != null) {
      ((FibiGTOOverviewActivity.AllIndexesListener) f.activityCallback).activity.refreshOverview();
    }
    f.loadData();
  }
}
