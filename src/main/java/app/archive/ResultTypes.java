/*
 * Checks whether an EMV application activator is an HceApplication, stepping the shared static
 * counter stateIndex along the way.
 */
package app.archive;

import app.emv2.EmvApplicationActivator;
import app.emv2.HceApplication;

public final class ResultTypes {
   // Control-flow counter
   public static int stateIndex;

   /**
    * A null activator yields false, since instanceof is false for null.
    */
   public static boolean isResultMessage(EmvApplicationActivator activator) {
      int next = stateIndex + 83;
      if (next % 2 != 0) {
         boolean result = activator instanceof HceApplication;
         next = stateIndex + 95;
         if (next % 2 != 0) {
            return result;
         }
         throw new NullPointerException();
      }
      boolean result = activator instanceof HceApplication;
      throw new NullPointerException();
   }

}
