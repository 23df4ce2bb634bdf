/*
 * Toggles the branch list on each tap. The tapped view's activated flag is flipped first. The
 * list's visibility and the dropdown icon's activated state are then both set from that new flag,
 * so all three stay in step.
 */
package app.openaccount.address;

import android.view.View;
import android.view.ViewGroup;

public class ActivatedToggleClickListener implements View.OnClickListener {
  public final BranchFinderFragment owner;

  public ActivatedToggleClickListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    view.setActivated(!view.isActivated());
    ViewGroup group;
    int visibility;
    if (view.isActivated()) {
      group = BranchFinderFragment.getBranchesList(owner);
      visibility = View.VISIBLE;
    } else {
      group = BranchFinderFragment.getBranchesList(owner);
      visibility = View.GONE;
    }
    group.setVisibility(visibility);

    BranchFinderFragment.getDropdownIcon(owner).setActivated(view.isActivated());
  }
}
