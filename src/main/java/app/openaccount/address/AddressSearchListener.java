package app.openaccount.address;

import app.openaccount.address.suggest.BranchAdapter;

/**
 * Holds only the owner and declares no callbacks of its own.
 */
public class AddressSearchListener implements BranchAdapter.BranchSelectListener {
  public final BranchFinderFragment owner;

  public AddressSearchListener(BranchFinderFragment owner) {
    this.owner = owner;
  }
}
