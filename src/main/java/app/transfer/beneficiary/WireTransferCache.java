/*
 * Caches wire-transfer lookups in memory by key. A stored WireTransferData or NetworkResult goes
 * straight to the listener on the calling thread. A miss enqueues a WireTransferRequest on the
 * application session, and its CacheCallback stores the reply before passing it on.
 */
package app.transfer.beneficiary;

import api.request.BaseRequest;

import app.network.result.NetworkResult;
import com.evnenix.FibiApplication;
import com.evnenix.data.transfer_money.WireTransferData;
import transfers.WireTransferRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WireTransferCache {

   /**
    * Each value is a WireTransferData or a NetworkResult, and fetchWireTransferData tells them
    * apart with instanceof. The map throws NullPointerException for a null key, so callers need a
    * non-null key.
    */
   public Map<String, Object> cache = new ConcurrentHashMap<String, Object>();


   public WireTransferCache() {
   }

   public void fetchWireTransferData(String key, WireTransferRequest.WireTransferListener listener) {
      Object cached = this.cache.get(key);
      if(cached instanceof WireTransferData) {
         listener.onSuccess((WireTransferData)cached);
      } else if(cached instanceof NetworkResult) {
         listener.onError((NetworkResult)cached);
      } else {
         // Two fetches for the same key made before a reply arrives each enqueue a request, and
         // the later reply overwrites the entry.
         BaseRequest<WireTransferData> request = new WireTransferRequest(new WireTransferCache.CacheCallback(key, listener));
         request.getParams().values.put("IN-MUTAV-STR", key);

         FibiApplication.instance.getSession().enqueue(request);
      }
   }

   class CacheCallback implements WireTransferRequest.WireTransferListener {

      public String key;
      public WireTransferRequest.WireTransferListener callback;


      public CacheCallback(String key, WireTransferRequest.WireTransferListener callback) {
         this.key = key;
         this.callback = callback;
      }

      @Override
      public void onError(NetworkResult result) {
         // Only results whose isSuccess() is true are stored. Any other error is passed on but not
         // cached, so the next fetch for that key sends a new request.
         if(result.isSuccess()) {
            WireTransferCache.this.cache.put(this.key, result);
         }

         this.callback.onError(result);
      }

      @Override
      public void onSuccess(WireTransferData data) {
         WireTransferCache.this.cache.put(this.key, data);
         this.callback.onSuccess(data);
      }
   }
}
