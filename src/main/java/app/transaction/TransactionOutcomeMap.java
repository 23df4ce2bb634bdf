/*
 * Builds once, in the static initializer, a table from each TransactionOutcome ordinal to a switch
 * number: Proceed 1, Decline 2 and TryAgain 3. Any other constant's slot stays 0. Each store is
 * guarded by NoSuchFieldError, so a TransactionOutcome lacking one of these constants skips just
 * that entry. The counters after each store advance only when it succeeds.
 */
package app.transaction;

import fr.welvivik.sdk.transaction.TransactionDecision;

// Maps TransactionOutcome constants to switch indices.
public final class TransactionOutcomeMap {
    public static final int[] $SwitchMap$fr$welvivik$sdk$transaction$TransactionDecision$TransactionOutcome;
    public static int switchCounter;
    public static int switchIndex = 1;

    static {
        // Sized from values().length so every ordinal has a slot; with three constants the valid
        // indices are 0 to 2.
        $SwitchMap$fr$welvivik$sdk$transaction$TransactionDecision$TransactionOutcome = new int[TransactionDecision.TransactionOutcome.values().length];
        proceed: {
            try {
                $SwitchMap$fr$welvivik$sdk$transaction$TransactionDecision$TransactionOutcome[TransactionDecision.TransactionOutcome.Proceed.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
                break proceed;
            }
            int index = switchIndex;
            int hash = ((index | 0x3f) << 1) - (index ^ 0x3f);
            switchCounter = hash % 128;
            int parity = hash % 2;
        }
        decline: {
            try {
                $SwitchMap$fr$welvivik$sdk$transaction$TransactionDecision$TransactionOutcome[TransactionDecision.TransactionOutcome.Decline.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break decline;
            }
            int hash = switchCounter + 19;
            switchIndex = hash % 128;
            int parity = hash % 2;
        }
        tryAgain: {
            try {
                $SwitchMap$fr$welvivik$sdk$transaction$TransactionDecision$TransactionOutcome[TransactionDecision.TransactionOutcome.TryAgain.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break tryAgain;
            }
            int hash = switchIndex + 63;
            switchCounter = hash % 128;
            int parity = hash % 2;
        }
    }
}
