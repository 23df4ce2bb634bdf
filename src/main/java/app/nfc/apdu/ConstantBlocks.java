/*
 * Holds two-byte response codes as static arrays and hands out clones of them from accessor
 * methods, so a caller can change a returned array without altering the shared constant. Most
 * accessors also read and write the shared static counters sequence and counter. The values those
 * counters take therefore depend on the order in which the accessors run.
 */
package app.nfc.apdu;

/**
 * APDU status words, each handed out as a fresh copy.
 */
public class ConstantBlocks {
    /**
     * Written from sums that are reduced modulo 128, so it stays in 0..127 as long as its inputs
     * are non-negative.
     */
    public static int sequence;
    /**
     * Each array holds two bytes and is returned only as a clone, so code must not write into
     * these arrays directly.
     */
    public static final byte[] blockA = {-112, 0};
    public static final byte[] blockB = {110, 0};
    public static final byte[] blockC = {109, 0};
    public static final byte[] blockD = {106, -128};
    /**
     * Starts at 1, while sequence starts at 0; the static initialiser below reads this value.
     */
    public static int counter = 1;
    public static final byte[] blockE = {103, 0};
    public static final byte[] blockF = {106, -122};
    public static final byte[] blockG = {106, -126};
    public static final byte[] blockH = {105, -124};
    public static final byte[] blockI = {105, -123};

    public ConstantBlocks() {
    }

    /**
     * Returns a copy of blockF. The second write wins, so sequence ends at (counter + 33) % 128;
     * with counter 1 that is 34.
     */
    public byte[] getPrimaryBlock() {
        int idx = counter + 103;
        sequence = idx % 128;
        int rem = idx % 2;
        byte[] array = (byte[]) blockF.clone();
        int setScale = counter + 33;
        sequence = setScale % 128;
        int rem2 = setScale % 2;
        return array;
    }

    static {
        int step = counter;
        // (step | 0x11) << 1 minus (step ^ 0x11) equals step + 0x11, so with counter 1 the
        // initialiser sets sequence to 18.
        int result = ((step | 0x11) << 1) - (step ^ 0x11);
        sequence = result % 128;
        int next = result % 2;
    }

    public static byte[] getBlockD() {
        int step = counter;
        // This XOR/AND form also equals counter + 0x17; with counter 1 it gives 24, which is
        // stored in sequence.
        int next = (step ^ 0x17) + ((step & 0x17) << 1);
        sequence = next % 128;
        byte[] array;
        if (next % 2 != 0) {
            array = (byte[]) blockD.clone();
            Object[] test = null;
            int length = test.length;
        } else {
            array = (byte[]) blockD.clone();
        }
        return array;
    }

    public static byte[] getBlockG() {
        // Reads sequence and writes counter, the reverse of getBlockD; with sequence 18, counter
        // becomes 109.
        int step = sequence + 91;
        counter = step % 128;
        if (step % 2 != 0) {
            return (byte[]) blockG.clone();
        }
        byte[] array = (byte[]) blockG.clone();
        throw null;
    }

    public static byte[] getBlockE() {
        int step = sequence;
        // Equals sequence + 0x57; with sequence 18 it gives 105, which is stored in counter.
        int step3 = (step ^ 0x57) + ((step & 0x57) << 1);
        counter = step3 % 128;
        int rem = step3 % 2;
        byte[] array = (byte[]) blockE.clone();
        int val = counter + 124 - 1;
        sequence = val % 128;
        int rem2 = val % 2;
        return array;
    }

    public static byte[] getBlockA() {
        int step = counter;
        // Equals counter + 0x17, the same sum that getBlockD computes by a different bitwise
        // route.
        int next = ((step | 0x17) << 1) - (step ^ 0x17);
        sequence = next % 128;
        if (next % 2 == 0) {
            return (byte[]) blockA.clone();
        }
        byte[] array = (byte[]) blockA.clone();
        throw null;
    }

    public static byte[] getBlockH() {
        int step = counter + 23;
        sequence = step % 128;
        int rem = step % 2;
        byte[] array = (byte[]) blockH.clone();
        int step2 = counter;
        // (a & b) + (a | b) equals a + b, so sequence ends at (counter + 0x7d) % 128.
        int next = (step2 & 0x7d) + (step2 | 0x7d);
        sequence = next % 128;
        if (next % 2 == 0) {
            return array;
        }
        throw null;
    }

    public static byte[] getDefaultBlock() {
        // The only accessor that touches neither counter; it just clones blockB.
        return (byte[]) blockB.clone();
    }

    public static byte[] getBlockC() {
        int step = counter;
        // Equals counter + 0x27, but the later write overwrites it, so sequence ends at (counter +
        // 0x19) % 128.
        int next = ((step | 0x27) << 1) - (step ^ 0x27);
        sequence = next % 128;
        int rem = next % 2;
        byte[] array = (byte[]) blockC.clone();
        int step2 = counter;
        int next2 = (step2 ^ 0x19) + ((step2 & 0x19) << 1);
        sequence = next2 % 128;
        int rem2 = next2 % 2;
        return array;
    }

    public static byte[] getBlockI() {
        int step = sequence;
        int result = (step ^ 0x17) + ((step & 0x17) << 1);
        counter = result % 128;
        if (result % 2 != 0) {
            return (byte[]) blockI.clone();
        }
        byte[] array = (byte[]) blockI.clone();
        throw null;
    }

    /**
     * Cloning a ConstantBlocks instance fails with CloneNotSupportedException; only the static
     * arrays are ever cloned.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
