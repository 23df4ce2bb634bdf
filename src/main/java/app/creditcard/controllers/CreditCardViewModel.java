package app.creditcard.controllers;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.JsonRequestBody;
import app.network.NetworkViewModel;
import app.network.result.NetworkResult;

import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.network.requests.FibiCreditCardPayRequest;
import com.evnenix.network.requests.FibiPayCreditCardsRequest;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * The cards of the FibiPay wallet screens, and the wallet actions on one wallet card (such as
 * "unlock") sent through the "CreditCardPay" call.
 */
public class CreditCardViewModel extends NetworkViewModel {

    public MutableLiveData<FibiPayCreditCardsData> creditCardsData;

    public CreditCardViewModel(Application app) {
        super(app);
    }

    /**
     * Loaded on first use; later calls return the same holder. A failed load gives null, which
     * the screens take as no cards.
     */
    public LiveData<FibiPayCreditCardsData> getCreditCardsData() {
        if (creditCardsData == null) {
            creditCardsData = new MutableLiveData<>();
            execute(new FibiPayCreditCardsRequest(new CreditCardsCallback()));
        }
        return creditCardsData;
    }

    /**
     * Sends the action for the wallet card; the result goes to the callback.
     */
    public void sendWalletRequest(String action, String walletId, FibiCreditCardPayRequest.CreditCardPayCallback callback) {
        FibiCreditCardPayRequest request = new FibiCreditCardPayRequest(callback);
        FibiCreditCardPayRequest.FibiCreditCardPayParams params = request.new FibiCreditCardPayParams("android", action, walletId);
        // The call takes the params as one JSON object, as the add-cards request sends them
        ((JsonRequestBody) request.getParams()).body = new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
        execute(request);
    }

    public class CreditCardsCallback implements FibiPayCreditCardsRequest.CreditCardsCallback {

        @Override
        public void onSuccess(FibiPayCreditCardsData data) {
            creditCardsData.postValue(data);
        }

        @Override
        public void onError(NetworkResult networkResult) {
            creditCardsData.postValue(null);
        }
    }
}
