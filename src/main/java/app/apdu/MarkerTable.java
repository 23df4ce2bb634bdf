/*
 * Holds a static, fixed-size list of five byte marker values.
 */
package app.apdu;

import java.util.Arrays;
import java.util.List;

public final class MarkerTable {
    public static int seed;
    /**
     * Arrays.asList allows set but makes add and remove throw UnsupportedOperationException.
     */
    public static final List<Byte> markers = Arrays.asList(
            (byte) 19, (byte) 35, (byte) 22, (byte) 38, (byte) 54);

    static {
        int step = seed + 38 - 1;
        int mixed = step % 128;
        int parity = step % 2;
    }
}
