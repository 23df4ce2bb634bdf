/*
 * Sends requests through the application's session queue and hands each result to observers
 * through LiveData, with the view model itself as listener in execute. responseLiveData is created
 * lazily by execute or getResultLiveData, so one of them must run before onResult. It also holds a
 * Wallet set by callers.
 */
package app.network;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;

import fr.welvivik.sdk.Wallet;

public class NetworkViewModel extends AndroidViewModel implements BaseRequest.ResponseListener {

    public MutableLiveData<NetworkResult> responseLiveData;
    public Wallet wallet;

    public NetworkViewModel(Application app) {
        super(app);
    }

    @Override
    public void onResult(NetworkResult response) {
        // setValue must be called on the main thread; LiveData throws otherwise.
        responseLiveData.setValue((response));
    }

    public void execute(final BaseRequest request) {
        if (responseLiveData == null) {
            responseLiveData = new MutableLiveData<>();
        }
        send(request, this);
    }

    /**
     * Lets another listener take the result, in which case the LiveData is not updated.
     */
    public void send(BaseRequest request, BaseRequest.ResponseListener listener) {
        RequestQueue manager = ((FibiApplication) getApplication()).getSession();
        request.setListener(listener);
        manager.enqueue(request);
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public LiveData<NetworkResult> getResultLiveData() {
        if (responseLiveData == null) {
            responseLiveData = new MutableLiveData<>();
        }
        return responseLiveData;
    }

    public Wallet getWallet() {
        return wallet;
    }
}
