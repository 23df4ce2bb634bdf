/*
 * Receives the outcome of a customer authentication prompt and drives the AuthenticationProcessor
 * from it. A failure reason is turned into a case number through
 * PromptReasonMap.FAILURE_REASON_CASES. That case either reports an error through onProcessError
 * or calls startAuthentication again, with all items or a filtered subset. A success stores the
 * credentials on the processor's process and context, and a rejected credential leads to
 * onAuthenticationDeclined. The static counters callCount and callSeed are shared by every
 * instance and are updated on each callback.
 */
package app.auth2;

import fr.welvivik.sdk.WelvivikErrorCode;
import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationFailureReason;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPromptCallback;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.auth.AbstractAuthenticationMethod;

import app.payment.mapping.WelvivikResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AuthPromptCallback implements CustomerAuthenticationPromptCallback {
    /**
     * Shared by all instances; each callback derives a tick from it or from callSeed, and the
     * parity of that tick decides later branches.
     */
    public static int callCount;
    public static int callSeed = 1;

    public AuthenticationProcessor handler;
    /**
     * The authentication methods offered; on Timeout all of them are retried, and on Locked they
     * are filtered.
     */
    public List items;
    /**
     * Customers excluded on Locked: a method whose getCustomer() is in this list is dropped from
     * the retry.
     */
    public List allowedItems;

    public AuthPromptCallback(AuthenticationProcessor h, List items, List allowedItems) {
        this.handler = h; this.items = items; this.allowedItems = allowedItems;
    }

    @Override
    public final void onAuthenticationFailure(CustomerAuthenticationFailureReason customerAuthenticationFailureReason) {
        // From the initial callCount of 0 this gives 31, so callSeed becomes 31 and the odd tick
        // passes the check below.
        int persistedTick = callCount + 31;
        callSeed = persistedTick % 128;
        // A reason without a mapped slot reads 0 and falls to the default branch.
        int reasonCase = PromptReasonMap.FAILURE_REASON_CASES[customerAuthenticationFailureReason.ordinal()];
        if (persistedTick % 2 == 0) {
            // deliberately fails with a NullPointerException on an even counter
            int length = ((Object[]) null).length;
        }

        switch (reasonCase) {
            case 1: // Cancelled
                handler.onProcessError(new WelvivikResult(WelvivikErrorCode.ScaCancelled));
                // (a & b) + (a | b) equals a + b, so this is callCount + 45; with callCount 0 the
                // tick is 45.
                persistedTick = (callCount & 0x2d) + (callCount | 0x2d);
                callSeed = persistedTick % 128;
                return;
            case 2: // InternalError
                handler.onProcessError(new WelvivikResult(WelvivikErrorCode.InternalError));
                return;
            case 3: // Timeout
                // A timeout retries with the same full items list instead of reporting an error.
                handler.startAuthentication(items);
                persistedTick = callCount + 117;
                callSeed = persistedTick % 128;
                return;
            case 4: // Locked
                // Builds the retry list from methods whose customer is not in allowedItems,
                // keeping their original order.
                List<AbstractAuthenticationMethod> remaining = new ArrayList<>();
                Iterator iterator = items.iterator();
                persistedTick = callSeed + 69;
                callCount = persistedTick % 128;
                while (iterator.hasNext()) {
                    persistedTick = callSeed + 111;
                    callCount = persistedTick % 128;
                    AbstractAuthenticationMethod item = (AbstractAuthenticationMethod) iterator.next();
                    if (!allowedItems.contains(item.getCustomer())) {
                        remaining.add(item);
                    }
                }
                // The process fails as CustomerAuthenticationImpossible only when no method is
                // left.
                if (!remaining.isEmpty()) {
                    handler.startAuthentication(remaining);
                    return;
                }
                handler.onProcessError(new WelvivikResult(WelvivikErrorCode.CustomerAuthenticationImpossible));
                // Equals callSeed + 83; for example, callSeed 31 gives 114, which is even, so the
                // check below is skipped.
                persistedTick = (callSeed & 0x53) + (callSeed | 0x53);
                callCount = persistedTick % 128;
                if (persistedTick % 2 != 0) {
                    // deliberately fails with a NullPointerException on an odd counter
                    int length = ((Object[]) null).length;
                }
                return;
            default:
                handler.onProcessError(new WelvivikResult(WelvivikErrorCode.InternalError));
                return;
        }
    }

    @Override
    public final void onAuthenticationSuccess(CustomerAuthenticationCredentials customerAuthenticationCredentials) {
        int persistedTick = callCount + 43;
        callSeed = persistedTick % 128;
        // Records whether the tick is odd; the check after storing the credentials depends on it.
        boolean canSwitchOnRemainder = persistedTick % 2 != 0;

        try {
            // The credentials go to the process obtained from the handler, together with the
            // handler's context.
            AuthenticationProcessor.getProcess(handler).setCustomerCredentials(AuthenticationProcessor.getContext(handler), customerAuthenticationCredentials);
        } catch (WalletValidationException walletValidationException) {
            // A validation failure ends the callback as a decline, before the parity checks below
            // run.
            handler.onAuthenticationDeclined();
            return;
        }
        if (!canSwitchOnRemainder) {
            // deliberately fails with an ArithmeticException on an even counter
            int trap = 82 / 0;
        }

        // Equals callCount + 111; with callCount 0 this is 111, which is odd.
        persistedTick = callCount + 112 - 1;
        callSeed = persistedTick % 128;
        if (persistedTick % 2 == 0) {
            // deliberately fails with a NullPointerException on an even counter
            int length = ((Object[]) null).length;
        }
    }
}
