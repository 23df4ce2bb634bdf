/*
 * Branch picker step that backs the inherited branch finder with the open-account view model:
 * branch data, city names and lookups between city ids and names all come from it, and a picked
 * branch is written back to it. When step data loads, it builds the city and branch lists and
 * picks a starting city. It tries, in order, the view model's saved selection, the response's
 * branch city, its mail address, its home address and a fixed default city. It then preselects a
 * branch when one is known. On submit it stores the chosen city and branch in the view model and
 * returns no request parameters.
 */
package app.openaccount.meeting;

import android.os.Bundle;

import app.account2.OpenAccountDetailsViewModel;
import app.intent.ViewUtils;
import app.openaccount.address.BranchFinderFragment;

import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.edit_text.RalviLixEditText;

import java.util.ArrayList;

public class BranchStepFragment extends BranchFinderFragment {
    public OpenAccountDetailsViewModel viewModel;

    public BranchStepFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The other overrides all read this field, so they rely on onCreate having run before
        // them.
        this.viewModel = (OpenAccountDetailsViewModel) ViewUtils.getViewModel(this, OpenAccountDetailsViewModel.class);
    }

    @Override
    public String getTrackScreenName() {
        return this.getString(R.string.open_account_track_category_meeting_branch);
    }

    @Override
    public boolean needsTemplateData() {
        return true;
    }

    @Override
    public BranchesData getBranchData() {
        return this.viewModel.getBranches();
    }

    @Override
    public ArrayList<String> getCityNames() {
        return this.viewModel.getCityNames();
    }

    @Override
    public String formatCityName(String cityId) {
        return this.viewModel.getCityName(cityId);
    }

    @Override
    public void setSelectedBranch(BranchesData.Branch branch) {
        this.viewModel.setSelectedBranch(branch);
    }

    @Override
    public String resolveCity(String cityName) {
        return this.viewModel.getCityId(cityName);
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        RalviLixEditText cityInput = this.cityInput;
        // The view model is written only when the city field exists and a branch has been chosen;
        // either way the method returns null.
        if (cityInput != null && this.selectedBranch != null) {
            String selectedCityName = cityInput.getText();
            String selectedCityId = this.viewModel.getCityId(selectedCityName);
            this.viewModel.setSelectedCity(selectedCityId);
            this.viewModel.setSelectedBranch(this.selectedBranch);
        }

        return null;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData stepData) {
        this.setupCityList(this.rootView);
        this.setupBranchList();
        String city = null;
        String address = null;
        String branchAddress = null;
        // A saved, non-empty city id in the view model takes priority over anything in stepData,
        // and the saved branch's number becomes the branch to preselect.
        if (this.viewModel.getSelectedCity() != null && this.viewModel.getSelectedCity() != null && !this.viewModel.getSelectedCity().isEmpty()) {
            city = this.viewModel.getCityName(this.viewModel.getSelectedCity());
            branchAddress = this.viewModel.getSelectedBranch().getNumber();
        } else if (stepData != null) {
            // Fallback order: the response's branch city code (turned into a name, with its
            // branch), then mail city and street, then home city and street, then the fixed
            // default.
            if (stepData.getBranchCityCode() != null && !stepData.getBranchCityCode().isEmpty()) {
                city = this.viewModel.getCityName(stepData.getBranchCityCode());
                branchAddress = stepData.getBranch();
            } else if (stepData.getMailCityHe() != null && !stepData.getMailCityHe().isEmpty()) {
                city = stepData.getMailCityHe();
                address = stepData.getMailStreetHe();
            } else if (stepData.getAddressCityHe() != null && !stepData.getAddressCityHe().isEmpty()) {
                city = stepData.getAddressCityHe();
                address = stepData.getAddressStreetHe();
            } else {
                city = "תל אביב - יפו";
            }
        }

        // Also covers a null stepData and a city lookup that produced null or empty, so city is
        // non-empty from here on.
        if (city == null || city.isEmpty()) {
            city = "תל אביב - יפו";
        }

        // The street is passed only in the mail or home address cases; in the other cases address
        // stays null.
        this.setSearchAddress(city, address);
        if (!city.isEmpty()) {
            this.cityInput.setText(city);
        }

        this.onCitySelected(city);
        if (this.listener != null) {
            this.listener.onSkipClicked();
        }

        // branchAddress is set only in the saved-selection and branch-city-code cases, so a start
        // from the mail or home address leaves no branch preselected.
        if (branchAddress != null) {
            BranchesData.Branch branch = this.findBranchByName(branchAddress);
            this.selectBranch(branch);
        }

    }
}
