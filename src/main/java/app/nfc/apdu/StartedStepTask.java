/*
 * Runnable that tells a TransactionHandle the HCE transaction has started. It wraps the
 * TransactionStarted step name with value 0 in a StepHolder, wraps that in an HceTransactionStep,
 * and dispatches the result.
 */
package app.nfc.apdu;

import app.transaction.engine.TransactionHandle;
import app.hce.HceEventDispatcher;
import app.hce.steps.StepHolder;
import fr.welvivik.sdk.transaction.hce.HceTransactionStep;
import fr.welvivik.sdk.transaction.hce.HceTransactionStepName;

/**
 * Reports the "transaction started" step to the transaction handle.
 */
public final class StartedStepTask implements Runnable {
    public static int counter;
    public TransactionHandle target;

    public StartedStepTask(TransactionHandle target) {
        this.target = target;
    }

    @Override
    public final void run() {
        TransactionHandle target = this.target;
        HceTransactionStepName stepName = HceTransactionStepName.TransactionStarted;
        StepHolder event = new StepHolder(stepName, 0);
        HceTransactionStep evt = new HceTransactionStep(event);
        ((HceEventDispatcher) target).dispatchStep(evt);
        int flags = counter;
        // Equals counter + 123; with counter 0 the result is 123.
        int idx = (flags ^ 123) + ((flags & 123) << 1);
        int next = idx % 128;
        if (idx % 2 != 0) {
            return;
        }
        throw null;
    }
}
