/*
 * Measures the map container once after layout and fixes its height. The measured height is stored
 * on the fragment, raised to at least 300, and written back to the container's layout params.
 */
package app.openaccount.address;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final BranchFinderFragment owner;

  public LayoutHeightListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onGlobalLayout() {
    // Removes itself first, so the setLayoutParams call below, which triggers another layout pass,
    // does not run this listener again.
    BranchFinderFragment.getMapScrollView(owner).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    BranchFinderFragment.setMapHeight(owner, BranchFinderFragment.getMapContainer(owner).getHeight());

    // Example: a measured 180 becomes 300, while 640 is kept.
    if (BranchFinderFragment.getMapHeight(owner) < 300) {
      BranchFinderFragment.setMapHeight(owner, 300);
    }

    ViewGroup.LayoutParams params = BranchFinderFragment.getMapContainer(owner).getLayoutParams();
    params.height = BranchFinderFragment.getMapHeight(owner);
    BranchFinderFragment.getMapContainer(owner).setLayoutParams(params);
  }
}
