/*
 * Bridges ActionCallback events to a WelvivikCallback. A close becomes onSuccess. A result
 * carrying a PageLoader is mapped to a WelvivikResult, wrapped in a WelvivikError and delivered
 * through onError.
 */
package app.archive;

import app.payment.mapping.WelvivikResult;
import app.request3.PageLoader;
import app.wallet.ops.ActionCallback;
import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;

public final class WelvivikCallbackAdapter implements ActionCallback {
   // Control-flow counters
   public static int stateIndex;
   public static int stateSeed = 1;
   /**
    * May be null, in which case both handlers drop the event.
    */
   public WelvivikCallback callback;

   public WelvivikCallbackAdapter(WelvivikCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onClosed() {
      int next = stateIndex + 1;
      stateSeed = next % 128;
      if (next % 2 == 0) {
         throw new NullPointerException();
      }

      if (this.callback != null) {
         next = stateSeed + 53;
         stateIndex = next % 128;
         this.callback.onSuccess();
         next = stateSeed + 117;
         stateIndex = next % 128;
      }

      next = stateSeed + 19;
      stateIndex = next % 128;
      if (next % 2 != 0) {
         throw new NullPointerException();
      }
   }

   @Override
   public final void onResult(PageLoader error) {
      int next = stateIndex + 45;
      stateSeed = next % 128;
      // Read once into a local, so the null check and the onError call use the same reference.
      WelvivikCallback callback = this.callback;
      if (callback != null) {
         // The PageLoader is treated as the failure cause, and WelvivikResult.fromResult converts
         // it into the result that the error wraps.
         WelvivikResult result = WelvivikResult.fromResult(error);
         callback.onError(new WelvivikError(result));
         next = stateIndex + 53;
         stateSeed = next % 128;
      }

      next = stateSeed + 47;
      stateIndex = next % 128;
   }

}
