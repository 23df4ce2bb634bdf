package app.account2;

import com.ralvilix.data.malam.StreetsData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.ArrayList;

import app.openaccount.network.requests.account.IgnoreRequest;

/**
 * Hands the streets found for a search to the view model.
 */
public class IgnoreResponseCallback implements IgnoreRequest.IgnoreCallback {

    public final OpenAccountViewModel viewModel;

    public IgnoreResponseCallback(OpenAccountViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(BaseOpenAccountResponseData data) {
        // The streets found are kept and their Hebrew names published; an error publishes nothing.
        if (data instanceof StreetsData && data.getError() == null) {
            StreetsData streets = (StreetsData) data;
            viewModel.streets = streets;
            ArrayList<String> names = new ArrayList<>();
            if (streets.getStreets() != null) {
                for (StreetsData.Street street : streets.getStreets()) {
                    names.add(street.getNameHe());
                }
            }
            viewModel.searchResults.postValue(names);
        }
    }

}
