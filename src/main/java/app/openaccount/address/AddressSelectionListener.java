/*
 * Handles a tapped city suggestion. The text is copied into the city input and the suggestion list
 * is hidden. The nearest branch for the matching address is shown, and the branch list is refilled
 * and filtered by the same text. Finally the city is marked valid and the submit button is
 * refreshed.
 */
package app.openaccount.address;

import android.location.Address;
import android.view.View;

import app.intent.ViewUtils;

import app.openaccount.address.suggest.SearchSuggestionAdapter;

public class AddressSelectionListener implements SearchSuggestionAdapter.SuggestionClickListener {
  public final BranchFinderFragment owner;

  public AddressSelectionListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(String itemDescription) {
    this.owner.cityInput.setText(itemDescription);
    BranchFinderFragment.getCityList(owner).setVisibility(View.GONE);
    // Set location for selected address
    Address address = BranchFinderFragment.findAddress(owner, itemDescription);

    BranchFinderFragment.showNearestBranchOf(owner, address);

    // Set selected address and branches for it to the adapter
    if (this.owner.getBranchData() != null) {
      BranchFinderFragment.getBranchAdapter(owner).setBranches(this.owner.getBranchData().getBranches());
      BranchFinderFragment.getBranchAdapter(owner).filter.filter(itemDescription);
    }

    ViewUtils.hideKeyboard(this.owner.getContext(), this.owner.cityInput);

    // The city is marked valid before updateSubmitButton runs, so the button state reflects this
    // selection.
    BranchFinderFragment.setCityValid(owner, true);
    BranchFinderFragment.updateSubmitButton(owner);
  }
}
