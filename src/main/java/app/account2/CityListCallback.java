/*
 * Stores the city list on OpenAccountViewModel and signals the outcome as a boolean on
 * citiesResult. The cities themselves are read from the view model's fields, not from the posted
 * value.
 */
package app.account2;

import com.ralvilix.data.malam.CitiesData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.ArrayList;

import app.openaccount.network.requests.account.CitiesRequest;

public class CityListCallback implements CitiesRequest.CitiesCallback {

    public final OpenAccountViewModel viewModel;

    public CityListCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCitiesLoaded(CitiesData citiesData) {
        viewModel.cities = citiesData;
        viewModel.cityNames = new ArrayList<String>();

        for (CitiesData.City option : citiesData.getCities()) {
            viewModel.cityNames.add(option.getNameHe());
            // The English name is appended to selectedOptions in the same order as the Hebrew
            // names go into cityNames.
            viewModel.selectedOptions.add(option.getNameEn());
        }

        viewModel.citiesResult.postValue(true);
    }

    @Override
    public void onError(BaseOpenAccountResponseData errorData) {
        // Only false is posted. The error content is dropped, and no city field changes.
        viewModel.citiesResult.postValue(false);
    }
}
