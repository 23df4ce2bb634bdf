/*
 * Switches the map between two states on each tap, using the fragment's map-moved flag. When the
 * flag is set, it is cleared, the item container is hidden and the map container is resized to the
 * stored collapsed height. Otherwise the flag is set and the item container is shown. Afterwards
 * the branch details icon's activated state mirrors the flag.
 */
package app.openaccount.address;

import android.view.View;
import android.view.ViewGroup;

public class ExpandCollapseClickListener implements View.OnClickListener {
  public final BranchFinderFragment owner;

  public ExpandCollapseClickListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (BranchFinderFragment.isMapMoved(owner)) {
      BranchFinderFragment.setMapMoved(owner, false);
      BranchFinderFragment.getItemContainer(owner).setVisibility(View.GONE);
      ViewGroup.LayoutParams params = BranchFinderFragment.getMapContainer(owner).getLayoutParams();
      params.height = BranchFinderFragment.getMapCollapsedHeight(owner);
      BranchFinderFragment.getMapContainer(owner).setLayoutParams(params);
    } else {
      if (BranchFinderFragment.getMapCollapsedHeight(owner) == 0) {
        BranchFinderFragment.setMapExpandedHeight(owner, BranchFinderFragment.getMapContainer(owner).getHeight());
      }

      BranchFinderFragment.setMapMoved(owner, true);
      BranchFinderFragment.getItemContainer(owner).setVisibility(View.VISIBLE);
    }

    BranchFinderFragment.getBranchDetailsIcon(owner).setActivated(BranchFinderFragment.isMapMoved(owner));
  }
}
