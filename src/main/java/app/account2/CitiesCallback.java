/*
 * Fills the city cache of OpenAccountDetailsViewModel and publishes the reply on citiesResult.
 * getCityName and getCityId search the cached CitiesData. cityNames holds the Hebrew names for
 * display.
 */
package app.account2;

import com.ralvilix.data.malam.CitiesData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.ArrayList;

import app.openaccount.network.requests.account.CitiesRequest;

public class CitiesCallback implements CitiesRequest.CitiesCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public CitiesCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCitiesLoaded(CitiesData citiesData) {
        viewModel.cities = citiesData;
        // A fresh list replaces the old one, so names from an earlier load never remain.
        viewModel.cityNames = new ArrayList<String>();

        // Names keep the server's order, so entry i of cityNames matches city i of cities.
        for (CitiesData.City c : citiesData.getCities()) {
            viewModel.cityNames.add(c.getNameHe());
        }

        viewModel.citiesResult.postValue(citiesData);
    }

    @Override
    public void onError(BaseOpenAccountResponseData entity) {
        // An error reply becomes a CitiesData holding only the error, and a null reply posts null.
        // Neither touches cities, so loadCities requests again while cities is still null.
        CitiesData citiesData = null;
        if (entity != null) {
            citiesData = new CitiesData();
            citiesData.setError(entity.getError());
            viewModel.citiesResult.postValue(citiesData);
        } else {
            viewModel.citiesResult.postValue(citiesData);
        }
    }
}
