/*
 * Flips the tapped view's activated flag and acts on the new value. Activated hides the branch
 * list through the fragment; deactivated starts the map collapse animation.
 */
package app.openaccount.address;

import android.view.View;

public class ToggleAddressClickListener implements View.OnClickListener {
  public final BranchFinderFragment owner;

  public ToggleAddressClickListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    view.setActivated(!view.isActivated());

    if (view.isActivated()) {
      BranchFinderFragment.hideBranchList(owner);
    } else {
      BranchFinderFragment.animateMapCollapse(owner);
    }
  }
}
