/*
 * Runnable that passes its stored payload to processResponse on the stored HceTransactionHandler,
 * updating the handler's shared static counters stepIndex and opCounter around the call.
 */
package app.nfc.apdu;

/**
 * Passes a received command to the transaction handler.
 */
public final class SendTask implements Runnable {
    public static int counter;
    public HceTransactionHandler session;
    public byte[] payload;

    @Override
    public final void run() {
        int slotId = counter;
        int idx = (slotId & 9) + (slotId | 9);
        int slot = idx % 128;
        int parity = idx % 2;
        HceTransactionHandler h = this.session;
        byte[] aidRef = this.payload;
        // stepIndex + 41 is written to opCounter; with stepIndex 0 the result is 41.
        int idx5 = HceTransactionHandler.stepIndex + 42 - 1;
        HceTransactionHandler.opCounter = idx5 % 128;
        if (idx5 % 2 != 0) {
            h.processResponse(aidRef);
            int idx7 = 60 / 0;
        } else {
            h.processResponse(aidRef);
        }
        int idx9 = HceTransactionHandler.opCounter + 34 - 1;
        HceTransactionHandler.stepIndex = idx9 % 128;
        if (idx9 % 2 == 0) {
            int idx12 = 76 / 0;
        }
        int idx10 = counter;
        int left12 = (idx10 ^ 107) + ((idx10 & 107) << 1);
        int rem = left12 % 128;
        if (left12 % 2 == 0) {
            int[] arr = null;
            int len = arr.length;
        }
    }

    /**
     * payload is kept by reference, so changes the caller makes to the array before run executes
     * reach processResponse.
     */
    public SendTask(HceTransactionHandler session, byte[] payload) {
        this.session = session;
        this.payload = payload;
    }
}
