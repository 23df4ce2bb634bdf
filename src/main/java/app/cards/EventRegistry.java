/*
 * Tracks the lifecycle of EMV application activation from events. handleEvent turns each EventType
 * into boolean flags or a stored activator, markReady sets the ready flag directly, and the query
 * methods combine those flags. No method here sets a flag back to false, so once a state is
 * reached the queries keep reporting it. Activators that arrive with ACTIVATION_REQUIRED
 * accumulate in listeners.
 */
package app.cards;

import app.emv2.EmvApplicationActivator;
import app.emv2.EventType;

import java.util.ArrayList;
import java.util.List;

public final class EventRegistry {
   // Control-flow counters
   public static int stateIndex = 1;
   public static int stateSeed;
   public static int counter;
   public static int nextCounter = 1;
   /**
    * Entries are appended in arrival order with duplicates kept, and nothing in this class removes
    * them.
    */
   public List<EmvApplicationActivator> listeners = new ArrayList<>();
   public boolean ready;
   public boolean started;
   public boolean failed;
   public boolean stopped;

   public final void markReady() {
      int next = stateSeed + 21;
      stateIndex = next % 128;
      this.ready = true;
      next = stateSeed + 79;
      stateIndex = next % 128;
   }

   /**
    * True once stopped, started or failed is set. Unlike isAnyStateSet it ignores ready, so a
    * registry that has only had markReady called returns false.
    */
   public final boolean isStartedStoppedOrFailed() {
      int next = stateSeed + 113;
      stateIndex = next % 128;
      if (!this.stopped) {
         next = stateIndex + 11;
         stateSeed = next % 128;
         if (next % 2 != 0) {
            throw new NullPointerException();
         }
         if (!this.started && !this.failed) {
            next = stateSeed + 59;
            stateIndex = next % 128;
            return false;
         }
      }
      return true;
   }

   public final boolean isStopped() {
      int next = stateIndex + 1;
      stateSeed = next % 128;
      boolean result = this.stopped;
      if (next % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }

      next = stateIndex + 77;
      stateSeed = next % 128;
      if (next % 2 != 0) {
         throw new NullPointerException();
      }
      return result;
   }

   /**
    * The widest check: true if any of stopped, started, ready or failed is set, and false for a
    * fresh registry.
    */
   public final boolean isAnyStateSet() {
      int next = stateIndex + 107;
      stateSeed = next % 128;
      if (next % 2 != 0) {
         throw new ArithmeticException("/ by zero");
      }
      if (!this.stopped) {
         if (!this.started) {
            next = stateSeed + 93;
            stateIndex = next % 128;
            if (next % 2 == 0) {
               throw new NullPointerException();
            }
            if (!this.ready && !this.failed) {
               next = stateSeed + 65;
               stateIndex = next % 128;
               return false;
            }
         }
      }

      next = stateIndex + 103;
      stateSeed = next % 128;
      if (next % 2 != 0) {
         throw new NullPointerException();
      }
      return true;
   }

   public final void handleEvent(EventType type, EmvApplicationActivator activator) {
      int next = stateSeed + 87;
      stateIndex = next % 128;
      // REMOVED and ACTIVATION_REFUSED both set stopped, while ACTIVATING and any other type
      // change no flag and store nothing.
      switch (type) {
         case ACTIVATION_REQUIRED:
            // A null activator is stored as well, since ArrayList accepts null.
            this.listeners.add(activator);
            return;
         case ACTIVE:
            this.started = true;
            next = stateIndex + 1;
            stateSeed = next % 128;
            if (next % 2 != 0) {
               throw new NullPointerException();
            }
            return;
         case ACTIVATING:
            next = stateIndex + 57;
            stateSeed = next % 128;
            return;
         case REMOVED:
            this.stopped = true;
            return;
         case ACTIVATION_REFUSED:
            this.stopped = true;
            next = stateSeed + 37;
            stateIndex = next % 128;
            break;
         default:
            break;
      }
   }

}
