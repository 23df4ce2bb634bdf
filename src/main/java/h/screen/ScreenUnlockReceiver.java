package h.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class ScreenUnlockReceiver extends BroadcastReceiver {
   public static final String TAG = "InnerCompatScreenUnlockReceiver";
   // Control-flow counters
   public static int flowCounter = 1;
   public static long lastUserPresentEvent;
   public static long xorKey;
   public static char[] keyChars;
   public static int flowIndex;

   static {
      initKeys();
      lastUserPresentEvent = 0L;
      int next = flowCounter + 55;
      flowIndex = next % 128;
      if (next % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
   }

   // Decodes an obfuscated string from keyChars
   public static String decodeString(int length, int offset, char key) {
      int next = flowCounter + 15;
      flowIndex = next % 128;
      char[] chars = new char[length];

      for(int i = 0; i < length; ++i) {
         next = flowCounter + 67;
         flowIndex = next % 128;
         chars[i] = (char)(int)(keyChars[offset + i] ^ i * xorKey ^ key);
      }

      return new String(chars);
   }

   public static long getLastUserPresentEvent() {
      int next = flowCounter + 13;
      flowIndex = next % 128;
      long result = lastUserPresentEvent;
      next = flowIndex + 111;
      flowCounter = next % 128;
      if (next % 2 == 0) {
         throw new NullPointerException();
      }
      return result;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      throw new CloneNotSupportedException();
   }

   @Override
   public final boolean equals(Object other) {
      int next = flowCounter + 27;
      flowIndex = next % 128;
      boolean result = super.equals(other);
      next = flowCounter + 119;
      flowIndex = next % 128;
      if (next % 2 != 0) {
         throw new NullPointerException();
      }
      return result;
   }

   @Override
   public final void finalize() throws Throwable {
      int next = flowCounter + 123;
      flowIndex = next % 128;
      super.finalize();
      next = flowCounter + 87;
      flowIndex = next % 128;
   }

   @Override
   public int hashCode() {
      int next = flowCounter + 109;
      flowIndex = next % 128;
      int result = super.hashCode();
      if (next % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
      return result;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      int next = flowCounter + 23;
      flowIndex = next % 128;
      if (intent.getAction() != null) {
         next = flowCounter + 13;
         flowIndex = next % 128;
         String userPresentAction = decodeString(34, 0, '\u0000').intern();
         if (intent.getAction().equals(userPresentAction)) {
            next = flowCounter + 47;
            flowIndex = next % 128;
            lastUserPresentEvent = System.currentTimeMillis();
            if (next % 2 != 0) {
               throw new ArithmeticException("/ by zero");
            }
            next = flowCounter + 123;
            flowIndex = next % 128;
         }
      }

      next = flowIndex + 113;
      flowCounter = next % 128;
      if (next % 2 == 0) {
         throw new ArithmeticException("/ by zero");
      }
   }

   @Override
   public final IBinder peekService(Context context, Intent intent) {
      int next = flowIndex + 107;
      flowCounter = next % 128;
      IBinder binder = super.peekService(context, intent);
      next = flowCounter + 35;
      flowIndex = next % 128;
      if (next % 2 != 0) {
         throw new NullPointerException();
      }
      return binder;
   }

   @Override
   public final String toString() {
      int next = flowCounter + 87;
      flowIndex = next % 128;
      String result = super.toString();
      if (next % 2 != 0) {
         throw new NullPointerException();
      }
      next = flowIndex + 45;
      flowCounter = next % 128;
      return result;
   }

   public static void initKeys() {
      keyChars = new char[]{};
      xorKey = -7179160343105825993L;
   }

}
