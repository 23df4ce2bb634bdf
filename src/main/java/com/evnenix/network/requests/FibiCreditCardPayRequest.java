/*
 * Defines the "CreditCardPay" network request: the response is parsed as CreditCardPayData and
 * handed to a CreditCardPayCallback. deliverData passes the parsed data to onSuccess, and
 * deliverResult passes the NetworkResult to onError. The inner FibiCreditCardPayParams holds the
 * JSON body. Each of its constructors fills a different subset of fields (a wallet ID, a single
 * removed card, or a card list with an optional uuid), and any field a constructor leaves unset
 * stays null.
 */
package com.evnenix.network.requests;

import androidx.annotation.Keep;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.CreditCardPayData;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.evnenix.ui.fibi_pay.manage_credit_cards.RemovedCardItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FibiCreditCardPayRequest extends BaseRequest<CreditCardPayData> {

    /**
     * May be null, in which case both delivery methods drop the outcome without notifying anyone.
     */
    public CreditCardPayCallback listener;

    public interface CreditCardPayCallback {
        void onSuccess(CreditCardPayData CreditCardPayData);
        void onError(NetworkResult networkResult);
    }

    public FibiCreditCardPayRequest(CreditCardPayCallback listener) {
        // The class literal tells the base request which type to parse the response into, and the
        // string names the operation.
        super(CreditCardPayData.class, "CreditCardPay");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null) listener.onError(result);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }

    /**
     * This is a non-static inner class, so it can only be created through an existing request
     * instance, for example request.new FibiCreditCardPayParams(...).
     */
    public class FibiCreditCardPayParams {
        @Keep
        @SerializedName("walletID")
        public String walletID;

        @Keep
        @SerializedName("os")
        public String os;

        @Keep
        @SerializedName("uuid")
        public String uuid;

        @Keep
        @SerializedName("action")
        public String action;

        @Keep
        @SerializedName("cards")
        public ArrayList<FibiPayMainActivity.AddCardItem> cards;

        public FibiCreditCardPayParams(String os, String action, String wID) {
            this.os = os;
            this.action = action;
            this.walletID = wID;
        }

        public FibiCreditCardPayParams(String os, String action, String wID, RemovedCardItem cardItem) {
            this.os = os;
            this.action = action;
            this.walletID = wID;
            // Wraps the removed card as a one-element cards list that carries only its company
            // code and card number; the other six AddCardItem arguments are null.
            FibiPayMainActivity.AddCardItem addCardItem = new FibiPayMainActivity.AddCardItem(
                    cardItem.getCompanyCode(), cardItem.getCardNumber(), null, null,
                    null, null, null, null);
            ArrayList<FibiPayMainActivity.AddCardItem> list = new ArrayList<>();
            list.add(addCardItem);
            this.cards = list;
        }

        public FibiCreditCardPayParams(String os, String action, ArrayList<FibiPayMainActivity.AddCardItem> cardList) {
            this.os = os;
            this.action = action;
            this.cards = cardList;
        }

        public FibiCreditCardPayParams(String os, String action, ArrayList<FibiPayMainActivity.AddCardItem> cardList, String uuidFromPopup) {
            this.os = os;
            this.action = action;
            this.cards = cardList;
            this.uuid = uuidFromPopup;
        }
    }
}
