/*
 * Fetches credit card data once through a network request and exposes it as LiveData. The first
 * getCards call creates the LiveData and starts the request; its handler posts the parsed response
 * into that LiveData.
 */
package app.creditcard.transactions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import app.creditcards.requests.CreditCardsRequest;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.credit_cards.CreditCardsData;

/**
 * Credit Cards view model class
 */

public class CreditCardsViewModel extends NetworkViewModel {

    public MutableLiveData<CreditCardsData> cards;

    /**
     * Later calls return the same LiveData without sending a new request.
     */
    public MutableLiveData<CreditCardsData> getCards() {
        if (cards == null) {
            cards = new MutableLiveData<>();
            responseHandler = new CreditCardsViewModel.CardsResponseHandler();
            BaseRequest<CreditCardsData> request = new CreditCardsRequest(responseHandler);
            request.getParams().values.put("SUGBAKA", "211");
            execute(request);
        }
        return cards;
    }

    public CreditCardsViewModel(@NonNull Application application) {
        super(application);
    }

    public CardsResponseHandler responseHandler;
    private class CardsResponseHandler implements BaseResponseListener {

        @Override
        public void onResponse(@Nullable BaseResponseData data) {
            CreditCardsData list = (CreditCardsData) data;
            // postValue is used so the result can be delivered from a background thread; the cast
            // assumes the request yields CreditCardsData.
            cards.postValue(list);
        }
    }
}
