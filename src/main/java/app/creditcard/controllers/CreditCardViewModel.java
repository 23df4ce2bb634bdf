package app.creditcard.controllers;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.network.JsonRequestBody;
import app.network.NetworkViewModel;
import app.network.result.NetworkResult;

import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.data.credit_cards.CreditCardControllersData;
import com.evnenix.network.requests.credit_cards.CreditCardControllersRequest;
import api.request.ResponseCallback;
import com.evnenix.network.requests.FibiCreditCardPayRequest;
import com.evnenix.network.requests.FibiPayCreditCardsRequest;
import com.evnenix.ui.fibi_pay.manage_credit_cards.RemovedCardItem;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * The cards of the FibiPay wallet screens, and the wallet actions on one wallet card (such as
 * "unlock") sent through the "CreditCardPay" call; and the card controllers: the cards with their
 * switches, a switch change and a card activation, each sent as a step of the controllers call.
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

    /**
     * Tells the bank that the card left the wallet; the result goes to the callback. The call
     * names no action for a removal: after "add" and "unlock" it is read as "remove".
     */
    public void removeCard(RemovedCardItem card, String walletId, FibiCreditCardPayRequest.CreditCardPayCallback callback) {
        FibiCreditCardPayRequest request = new FibiCreditCardPayRequest(callback);
        FibiCreditCardPayRequest.FibiCreditCardPayParams params = request.new FibiCreditCardPayParams("android", "remove", walletId, card);
        ((JsonRequestBody) request.getParams()).body = new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
        execute(request);
    }

    public MutableLiveData<CreditCardControllersData> cardsData;
    public MutableLiveData<CreditCardControllersData> activationData;
    public MutableLiveData<CreditCardControllersData> controllerStatusData;

    /** Loads the cards with their controllers anew; the answer comes through getCardsData. */
    public void loadControllers() {
        cardsData = new MutableLiveData<>();
        CreditCardControllersRequest request = new CreditCardControllersRequest(new ControllersCallback(cardsData));
        request.setParams(new CreditCardControllersRequest.Params());
        execute(request);
    }

    public LiveData<CreditCardControllersData> getControllersLiveData() {
        return cardsData;
    }

    public LiveData<CreditCardControllersData> getActivationData() {
        return activationData;
    }

    public LiveData<CreditCardControllersData> getControllerStatusData() {
        return controllerStatusData;
    }

    /** Switches the controller of the card at the position on or off. */
    public LiveData<CreditCardControllersData> changeControllerStatus(int position, String controller, CardActivationAction action) {
        controllerStatusData = new MutableLiveData<>();
        sendCardStep(position, controller, action, controllerStatusData);
        return controllerStatusData;
    }

    /** Activates the card at the position, after the second authentication has passed. */
    public LiveData<CreditCardControllersData> getRequestLiveData(int position) {
        activationData = new MutableLiveData<>();
        sendCardStep(position, null, CardActivationAction.ACTIVATE, activationData);
        return activationData;
    }

    /**
     * A step names the card and goes on from the loaded answer: its step and time stamp are sent
     * back with it.
     */
    private void sendCardStep(int position, String controller, CardActivationAction action, MutableLiveData<CreditCardControllersData> target) {
        CreditCardControllersData data = cardsData != null ? cardsData.getValue() : null;
        if (data == null || data.getCardItems() == null || position < 0 || position >= data.getCardItems().size()) {
            target.setValue(null);
            return;
        }
        CreditCardControllersData.Message message = data.message;
        CreditCardControllersData.Message.CardItem card = data.getCardItems().get(position);
        CreditCardControllersRequest request = new CreditCardControllersRequest(new ControllersCallback(target));
        request.setParams(new CreditCardControllersRequest.Params(message.outShlvibud, message.outTimeStamp, controller,
                action.getValue(), card.getCardPci(), card.getCardNumber(), card.getCompanyCode()));
        execute(request);
    }

    public static class ControllersCallback implements ResponseCallback<CreditCardControllersData> {
        public final MutableLiveData<CreditCardControllersData> target;

        public ControllersCallback(MutableLiveData<CreditCardControllersData> target) {
            this.target = target;
        }

        @Override
        public void onSuccess(CreditCardControllersData data) {
            target.postValue(data);
        }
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
