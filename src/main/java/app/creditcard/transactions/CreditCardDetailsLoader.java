/*
 * Loads the details of one credit card for one charge period, and remembers the answer in a static
 * map shared by every caller. loadDetails builds a key from the current account, the card and the
 * two dates, then checks the map. A cached data object goes to the listener's success method, and
 * a cached NetworkResult goes to its error method. On a miss it sends a CreditCardDetailsRequest
 * through the session. The listener is wrapped in DetailsCacheCallback, which stores the answer
 * under the same key before passing it on.
 */
package app.creditcard.transactions;

import api.request.BaseRequest;
import app.creditcards.requests.CreditCardDetailsRequest;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.data.credit_cards.CreditCardDetailsData;

import app.http.client.params.RequestParams;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CreditCardDetailsLoader {

    /**
     * Values are either CreditCardDetailsData or NetworkResult, and loadDetails tells them apart
     * with instanceof. Nothing in this class removes entries, so each key keeps its first stored
     * answer for the life of the process.
     */
    public static Map<String, Object> cache = new ConcurrentHashMap<>();

    public static void loadDetails(FibiApplication app, String cardNumber, String chargeDate,
                            String frameDate, final CreditCardDetailsRequest.DetailsListener callback) {
        // The account is part of the cache key, so another account's lookup misses this account's
        // entries.
        String key = app.getDataRepository().getCurrentAccountId() + cardNumber + chargeDate + frameDate;
        // The four parts are joined with no separator. For example, account "7", card "1234",
        // chargeDate "01" and frameDate "02" give the key "712340102".
        final Object data = cache.get(key);
        if (data instanceof CreditCardDetailsData) {
            callback.onDetailsLoaded((CreditCardDetailsData) data);
        } else if (data instanceof NetworkResult) {
            callback.onError((NetworkResult) data);
        } else {
            // The wrapper keeps the key so that the answer can be stored under it later. The
            // params are filled after the request is built and before it is enqueued.
            BaseRequest<CreditCardDetailsData> request = new CreditCardDetailsRequest(new DetailsCacheCallback(key, callback));
            RequestParams params = request.getParams();
            // The method's argument names differ from the request fields: cardNumber is sent as
            // linkCode, chargeDate as dStatus and frameDate as date.
            params.values.put("linkCode", cardNumber);
            params.values.put("dStatus", chargeDate);
            params.values.put("date", frameDate);
            app.getSession().enqueue(request);
        }
    }

    /**
     * Decorates the caller's listener: it writes the answer into the shared cache first, then
     * forwards it unchanged.
     */
    static class DetailsCacheCallback implements CreditCardDetailsRequest.DetailsListener {

        public String key;
        public CreditCardDetailsRequest.DetailsListener callback;

        public DetailsCacheCallback(String key, CreditCardDetailsRequest.DetailsListener callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onDetailsLoaded(CreditCardDetailsData data) {
            // The data is stored before the forward, so a listener that calls loadDetails again
            // with the same arguments is answered from the cache.
            cache.put(key, data);
            callback.onDetailsLoaded(data);
        }

        @Override
        public void onError(NetworkResult result) {
            // A result is cached only when isSuccess() is true. Any other result is forwarded
            // without being stored, so the next call with the same key sends a new request.
            if (result.isSuccess()) {
                cache.put(key, result);
            }
            callback.onError(result);
        }
    }
}
