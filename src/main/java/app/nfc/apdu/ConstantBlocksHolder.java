/*
 * Adds sharedBlock to the inherited status words and exposes one eagerly created instance through
 * getInstance. getInstance and getSharedBlock update the static counters counter4 and lastValue,
 * which are separate from the counters inherited from ConstantBlocks.
 */
package app.nfc.apdu;

/**
 * Status word holder that adds one more response code to {@link ConstantBlocks}.
 */
public class ConstantBlocksHolder extends ConstantBlocks {
    public static int counter4 = 1;
    /**
     * Created as the class is initialised, before the static block below runs, because static
     * initialisers execute in textual order.
     */
    public static final ConstantBlocksHolder instance = new ConstantBlocksHolder();
    public static final byte[] sharedBlock = {106, -125};
    public static int lastValue;

    static {
        int step = counter4;
        // Equals counter4 + 93, so with counter4 at 1, lastValue starts at 94.
        int next = (step & 93) + (step | 93);
        lastValue = next % 128;
        int i = next % 2;
    }

    public static ConstantBlocksHolder getInstance() {
        int flags = lastValue;
        int next = (flags ^ 73) + ((flags & 73) << 1);
        counter4 = next % 128;
        int i = next % 2;
        ConstantBlocksHolder result = instance;
        int flags2 = counter4;
        int next2 = ((flags2 | 37) << 1) - (flags2 ^ 37);
        lastValue = next2 % 128;
        int i3 = next2 % 2;
        return result;
    }

    public byte[] getSharedBlock() {
        int seed = lastValue + 86 - 1;
        counter4 = seed % 128;
        int i = seed % 2;
        // Returned as a clone, so a caller cannot alter sharedBlock.
        byte[] array = (byte[]) sharedBlock.clone();
        int segment = lastValue + 121;
        counter4 = segment % 128;
        int i2 = segment % 2;
        return array;
    }
}
