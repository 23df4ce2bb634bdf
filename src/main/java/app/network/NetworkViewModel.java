package app.network;

import android.app.Application;

import androidx.lifecycle.LiveData;

import b.q.r_2;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import app.http.client.RequestQueue;

import com.evnenix.FibiApplication;

import fr.welvivik.sdk.Wallet;

/**
 * Acts as the listener for its own requests and republishes each result through a LiveData that is
 * created on first use.
 */
public class NetworkViewModel extends b.q.a_2 implements BaseRequest.ResponseListener {

    public r_2<NetworkResult> responseLiveData;
    public Wallet wallet;

    public NetworkViewModel(Application app) {
        super(app);
    }

    @Override
    public void postResult(NetworkResult response) {
        responseLiveData.a((response));
    }

    public void execute(final BaseRequest request) {
        // Created lazily here and in getResultLiveData; postResult relies on one of them having
        // run first.
        if (responseLiveData == null) {
            responseLiveData = new r_2<>();
        }
        send(request, this);
    }

    public void send(BaseRequest request, BaseRequest.ResponseListener listener) {
        RequestQueue manager = ((FibiApplication) c()).getSession();
        request.setListener(listener);
        manager.enqueue(request);
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public LiveData<NetworkResult> getResultLiveData() {
        if (responseLiveData == null) {
            responseLiveData = new r_2<>();
        }
        return responseLiveData;
    }

    public Wallet getWallet() {
        return wallet;
    }
}
