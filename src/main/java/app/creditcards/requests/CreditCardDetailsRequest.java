/*
 * Requests "getCreditCardsDetails", parses the reply as CreditCardDetailsData and reports to a
 * strongly held DetailsListener. Parsed data goes to onDetailsLoaded, and any result passed to
 * deliverResult goes to onError.
 */
package app.creditcards.requests;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.credit_cards.CreditCardDetailsData;

public class CreditCardDetailsRequest extends BaseRequest<CreditCardDetailsData> {

    public DetailsListener listener;

    public CreditCardDetailsRequest(DetailsListener listener) {
        super(CreditCardDetailsData.class, "getCreditCardsDetails");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        // The listener is called without a null check, so it must be set before any delivery.
        listener.onError(networkResult);
    }

    @Override
    public void deliverData() {
        listener.onDetailsLoaded(getData());
    }

    public interface DetailsListener {

        void onDetailsLoaded(CreditCardDetailsData cards);

        void onError(NetworkResult result);

    }
}
