/*
 * Fetches account details over the network and exposes them as LiveData. fetchAccDetails creates a
 * fresh LiveData and a response listener, wraps the parameters in a request built around that
 * listener, and executes it. On success the listener posts the response, cast to
 * FibiWiseAccDetailsData, into that LiveData. getAccDetails returns the LiveData from the latest
 * fetch and throws if no fetch has run yet.
 */
package app.pension.fibiwise;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import api.request.ResponseCallback;
import app.core.network.request.StockProfileViewModel;
import app.http.client.params.ParamsHolder;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiWiseAccDetailsData;
import com.evnenix.network.requests.FibiWiseAccDetailsParams;

public final class WiseAccDetailsViewModel extends NetworkViewModel {
    /**
     * Static, so it is shared by every instance of this class, and each fetch on any instance
     * replaces it.
     */
    public static WiseAccDetailsListener listener;
    public MutableLiveData<FibiWiseAccDetailsData> accDetails;

    /**
     * WiseAccDetails Network Response Holder
     */
    private final class WiseAccDetailsListener implements ResponseCallback {
        @Override
        public void onSuccess(BaseResponseData data) {
            // postValue accepts calls from any thread; the cast throws ClassCastException if the
            // response is of another type.
            accDetails.postValue((FibiWiseAccDetailsData)data);
        }
    }


    /**
     * WiseAccDetails Fetching function
     *
     * @param fibiWiseAccDetailsParams the request parameters
     */

    public final MutableLiveData<FibiWiseAccDetailsData> fetchAccDetails(FibiWiseAccDetailsParams fibiWiseAccDetailsParams) {

        // A new LiveData on each call, so observers of an earlier call's object never receive this
        // result.
        accDetails = new MutableLiveData<>();
        listener = new WiseAccDetailsListener();

        StockProfileViewModel request = new StockProfileViewModel(listener);
        request.paramsHolder = new ParamsHolder(fibiWiseAccDetailsParams);
        execute(request);
        return accDetails;

    }


    public final MutableLiveData<FibiWiseAccDetailsData> getAccDetails(){
        MutableLiveData<FibiWiseAccDetailsData> mutableLiveData = accDetails;
        if (mutableLiveData != null) {
            return mutableLiveData;
        }
        throw new NullPointerException();
    }
    public WiseAccDetailsViewModel(Application application) {
        super(application);
    }
}
