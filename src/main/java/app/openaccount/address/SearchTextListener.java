/*
 * Drives the city suggestion list from the search field. Text of two or more characters filters
 * the city adapter and shows the list. Shorter or invalid text hides the list. Validity is passed
 * back to the fragment through updateCityValid.
 */
package app.openaccount.address;

import android.view.View;

import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

public class SearchTextListener implements RalviLixEditText.OnTextChangeListener {
  public final BranchFinderFragment owner;

  public SearchTextListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onTextValidated(boolean isValid, String text) {
    if (!isValid) {
      BranchFinderFragment.updateCityValid(owner, text);
      BranchFinderFragment.getCityList(owner).setVisibility(View.GONE);
    } else if (text.length() > 1) {
      if (BranchFinderFragment.getCityAdapter(owner) != null && BranchFinderFragment.getCityList(owner) != null) {
        BranchFinderFragment.getCityAdapter(owner).filter.filter(text);
      }
      BranchFinderFragment.getCityList(owner).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onTextChanged(String text) {
    if (text.length() > 1) {
      if (BranchFinderFragment.getCityAdapter(owner) != null && BranchFinderFragment.getCityList(owner) != null) {
        BranchFinderFragment.getCityAdapter(owner).filter.filter(text);
      }

      // The list is shown only while the input holds text focus, so an edit made while the field
      // is unfocused does not reveal it.
      if (this.owner.cityInput.hasTextFocus()) {
        BranchFinderFragment.getCityList(owner).setVisibility(View.VISIBLE);
      }
    } else {
      BranchFinderFragment.getCityList(owner).setVisibility(View.GONE);
    }

    // Runs for every change of any length, so validity follows each edit.
    BranchFinderFragment.updateCityValid(owner, text);
  }
}
