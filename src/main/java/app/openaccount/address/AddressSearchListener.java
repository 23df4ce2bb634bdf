/*
 * Passes the branch adapter's selection callback on to the owning fragment. Each selected branch
 * goes unchanged to selectBranch, and the listener keeps no state beyond the fragment reference.
 */
package app.openaccount.address;

import com.evnenix.data.BranchesData;

import app.openaccount.address.suggest.BranchAdapter;

/**
 * Selects the branch tapped in the branch dropdown.
 */
public class AddressSearchListener implements BranchAdapter.BranchSelectListener {
  public final BranchFinderFragment owner;

  public AddressSearchListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onBranchSelected(BranchesData.Branch branch) {
    owner.selectBranch(branch);
  }
}
