/*
 * Serves deposit details for each account and deposit number from a process-wide map, and sends a
 * network request only when the map has no entry. loadDepositDetails answers from the map or
 * enqueues a DepositInterestRequest whose CacheCallback stores the reply under the same key before
 * passing it to the caller, so the next load for that deposit returns without a request. Nothing
 * here removes entries, so they last as long as the static map.
 */
package app.deposit.ui;

import app.intent.ViewUtils;
import api.request.BaseRequest;
import api.request.DepositInterestRequest;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.data.DepositDetailsData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DepositDetailsCache {

    public static Map<String, Object> cache = new ConcurrentHashMap<>();

    public static void loadDepositDetails(FibiApplication baseApp, String depositNo, DepositInterestRequest.DepositInterestListener callback) {
        String acc = baseApp.getDataRepository().getCurrentAccountId();
        // The key joins the current account id with the deposit number, so the same deposit number
        // under another account gets a separate entry.
        String key = ViewUtils.concatObject(acc, depositNo);
        Object cacheEntry = cache.get(key);
        if (cacheEntry instanceof DepositDetailsData) {
            callback.onSuccess((DepositDetailsData) cacheEntry);
        } else if (cacheEntry instanceof NetworkResult) {
            callback.onError((NetworkResult) cacheEntry);
        } else {
            // On a miss the caller's listener is wrapped, so the reply is cached before the caller
            // sees it; two loads made before the reply arrives both send requests.
            BaseRequest<DepositDetailsData> request = new DepositInterestRequest(new CacheCallback(key, callback));
            request.getParams().values.put("IN-MISPAR-PIKADON", depositNo);
            baseApp.getSession().enqueue(request);
        }
    }

    static class CacheCallback implements DepositInterestRequest.DepositInterestListener {

        public String key;
        public DepositInterestRequest.DepositInterestListener callback;

        public CacheCallback(String key, DepositInterestRequest.DepositInterestListener callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override public void onError(NetworkResult result) {
            // Only a result whose isSuccess() is true is stored; any other result is passed on
            // without caching, so the next load for this key asks the network again.
            if (result.isSuccess()) {
                cache.put(key, result);
            }
            callback.onError(result);
        }

        @Override public void onSuccess(DepositDetailsData details) {
            cache.put(key, details);
            callback.onSuccess(details);
        }
    }
}
