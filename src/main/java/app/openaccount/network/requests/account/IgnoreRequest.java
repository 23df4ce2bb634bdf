package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.google.gson.annotations.SerializedName;
import com.ralvilix.data.malam.StreetsData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;

/**
 * Searches the streets matching a query.
 */
public class IgnoreRequest extends OpenAccountRequest<StreetsData> {

    public final IgnoreCallback callback;

    public IgnoreRequest(IgnoreCallback callback, OpenAccountGetDataParams params, String query) {
        super(StreetsData.class, "searchStreets", new SearchBody(params, query));
        this.callback = callback;
    }

    @Override
    public void deliverData(StreetsData data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onSuccess(error);
    }

    /**
     * The params with the query added.
     */
    public static class SearchBody {
        @SerializedName("params") public final OpenAccountGetDataParams params;
        @SerializedName("query") public final String query;

        public SearchBody(OpenAccountGetDataParams params, String query) {
            this.params = params;
            this.query = query;
        }
    }

    public interface IgnoreCallback {
        void onSuccess(BaseOpenAccountResponseData data);
    }
}
