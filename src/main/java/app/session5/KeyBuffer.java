/*
 * Adds toKeyPair to ScrambledBytes, which hands out the stored data and mask as an XorKeyedBuffer.
 * On each call it swaps in fresh copies and zeroes the arrays it held before.
 */
package app.session5;

import app.checkout.XorKeyedBuffer;
import app.payment.mapping.ScrambledBytes;

import java.util.Arrays;

public final class KeyBuffer extends ScrambledBytes {

    public static int stateCounter;

    public KeyBuffer(final byte[] bytes) {
        super(bytes);
    }

    /**
     * Replaces the stored arrays with fresh copies, wipes the old ones and wraps the copies.
     */
    public final XorKeyedBuffer toKeyPair() {
        int step = stateCounter + 106 - 1;
        int stepMod = step % 128;
        int stepParity = step % 2;
        final byte[] rawData = this.data;
        final byte[] rawMask = this.mask;
        // Both copies are cut to count bytes; if count exceeds the array length, Arrays.copyOf
        // pads with zeros.
        this.data = Arrays.copyOf(rawData, count);
        this.mask = Arrays.copyOf(this.mask, count);
        // The old arrays are zeroed after copying, so their bytes do not stay in memory beside the
        // new copies.
        Arrays.fill(rawData, (byte) 0);
        Arrays.fill(rawMask, (byte) 0);
        // The wrapper is built from the fresh arrays now held in data and mask.
        XorKeyedBuffer xorKeyedBuffer = new XorKeyedBuffer(this.data, this.mask);
        int base = ScrambledBytes.counter;
        // (b & 0x53) + (b | 0x53) equals b + 0x53, written to the shared
        // ScrambledBytes.counterResult.
        int mixed = (base & 0x53) + (base | 0x53);
        ScrambledBytes.counterResult = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) == 1) {
            int probe = ((Object[]) null).length;
        }
        int next = stateCounter + 66 - 1;
        int nextMod = next % 128;
        int nextParity = next % 2;
        return xorKeyedBuffer;
    }

}
