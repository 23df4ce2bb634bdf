/*
 * Runnable that ends an HCE session by calling terminate on the stored HceTransactionHandler with
 * the stored SessionEndReason. The latch is counted down only after terminate returns, so a thread
 * waiting on it resumes once the session has been terminated.
 */
package app.nfc.apdu;

import java.util.concurrent.CountDownLatch;

/**
 * Hands a command target to the transaction handler and releases the waiting latch.
 */
public final class NotifyTask implements Runnable {
    public static int sequence;
    public static int counter = 1;
    public HceTransactionHandler event;
    public SessionEndReason session;
    public CountDownLatch doneLatch;

    @Override
    public final void run() {
        int next = counter + 46 - 1;
        sequence = next % 128;
        int selector = next % 2;
        HceTransactionHandler event = this.event;
        SessionEndReason session = this.session;
        // Reads and writes HceTransactionHandler's static counters, which PaymentTask and SendTask
        // also update.
        int idx = HceTransactionHandler.opCounter + 105;
        HceTransactionHandler.stepIndex = idx % 128;
        if (idx % 2 != 0) {
            event.terminate(session);
            this.doneLatch.countDown();
            int sharpen = sequence;
            int idx5 = (sharpen ^ 43) + ((sharpen & 43) << 1);
            counter = idx5 % 128;
            int parity = idx5 % 2;
            return;
        }
        event.terminate(session);
        throw null;
    }

    /**
     * run dereferences event and doneLatch, so neither may be null.
     */
    public NotifyTask(HceTransactionHandler event, SessionEndReason session, CountDownLatch doneLatch) {
        this.event = event;
        this.session = session;
        this.doneLatch = doneLatch;
    }
}
