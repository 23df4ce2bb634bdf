/*
 * Calls "JsonGateway", parses the reply as CreditCardsData and hands it to the listener held
 * weakly in listenerRef. If that listener has been collected, the data is dropped.
 */
package app.creditcards.requests;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import com.evnenix.data.credit_cards.CreditCardsData;

import java.lang.ref.WeakReference;

public class CreditCardsRequest extends BaseRequest<CreditCardsData> {

    public WeakReference<BaseResponseListener> listenerRef;

    public CreditCardsRequest(BaseResponseListener gateway) {
        super(CreditCardsData.class, "JsonGateway");
        listenerRef = new WeakReference<>(gateway);

    }

    @Override
    public void deliverData() {
        if (listenerRef != null)
            if (listenerRef.get() != null)
                listenerRef.get().onResponse(getData());
    }
}
