package com.evnenix.network.requests;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.FibiPayCreditCardsData;

/**
 * Request for the cards the customer can keep in the FibiPay wallet. The call is named nowhere;
 * like "getDepositRenewal" for DepositRenewalData and "getSyreRio" for SyreRioMessageData, its
 * name is "get" and the data's name: "getFibiPayCreditCards".
 */
public class FibiPayCreditCardsRequest extends BaseRequest<FibiPayCreditCardsData> {

    /**
     * If this is null, both success and error results are dropped.
     */
    public CreditCardsCallback listener;

    public interface CreditCardsCallback {
        void onSuccess(FibiPayCreditCardsData data);
        void onError(NetworkResult networkResult);
    }

    public FibiPayCreditCardsRequest(CreditCardsCallback listener) {
        super(FibiPayCreditCardsData.class, "getFibiPayCreditCards");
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
}
