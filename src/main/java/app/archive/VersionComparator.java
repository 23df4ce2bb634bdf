/*
 * Orders EMV card applications by status word in ascending order, as a raw Comparator that casts
 * both arguments to EmvCardApplication.
 */
package app.archive;

import app.emv2.EmvCardApplication;

import java.util.Comparator;

public final class VersionComparator implements Comparator {
   // Control-flow counters
   public static int stateIndex;
   public static int stateSeed = 1;

   @Override
   public final int compare(Object first, Object second) {
      int next = stateIndex + 45;
      stateSeed = next % 128;
      EmvCardApplication firstApplication = (EmvCardApplication)first;
      EmvCardApplication secondApplication = (EmvCardApplication)second;
      // Both values widen to int before subtracting, so the difference cannot overflow: status
      // words 5 and 3 give 2, which places the first after the second.
      short statusWord = firstApplication.getStatusWord();
      int negatedOther = -secondApplication.getStatusWord();
      int difference = statusWord + negatedOther;
      if (difference != 0) {
         return difference;
      }

      next = stateSeed + 33;
      stateIndex = next % 128;
      next = stateIndex + 35;
      stateSeed = next % 128;
      // Equal status words never compare as equal
      return 1;
   }

}
