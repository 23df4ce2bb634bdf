package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.malam.CitiesData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;

/**
 * Loads the list of cities.
 */
public class CitiesRequest extends OpenAccountRequest<CitiesData> {

    public final CitiesCallback callback;

    public CitiesRequest(CitiesCallback callback, OpenAccountGetDataParams params) {
        super(CitiesData.class, "getCities", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(CitiesData data) {
        callback.onCitiesLoaded(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onError(error);
    }

    public interface CitiesCallback {
        void onCitiesLoaded(CitiesData citiesData);

        void onError(BaseOpenAccountResponseData entity);
    }
}
