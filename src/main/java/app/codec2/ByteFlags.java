package app.codec2;

/**
 * This class holds three flag bytes and checks single bits of them.
 */
public final class ByteFlags {

    /**
     * Counters shared by all instances and rewritten by the checks. % 128 keeps them within 0..127
     * while they stay non-negative.
     */
    public static int cursorA;
    public static int cursorB = 1;

    /**
     * The flag bytes.
     */
    public byte[] flags;

    /**
     * Constructor: creates a new instance of ByteFlags from given bytes.
     *
     * @param raw the bytes (the first three of them are copied).
     */
    public ByteFlags(byte[] raw) {
        // Exactly three bytes are kept and anything past index 2 is ignored. A shorter raw makes
        // arraycopy throw IndexOutOfBoundsException, and a null raw throws NullPointerException.
        // Later writes to raw do not reach flags.
        flags = new byte[3];
        System.arraycopy(raw, 0, flags, 0, 3);
    }

    /**
     * Checks whether the bit 0x20 of the first byte is set or not.
     *
     * @return true if the bit is set, false otherwise.
     */
    public final boolean hasBit20() {
        int cursor = cursorB;
        // (x & 0x73) + (x | 0x73) equals x + 115. With cursorB at 1 the sum is 116, which is even,
        // so the test reads bit 0x20 of flags[0].
        int sum = (cursor & 0x73) + (cursor | 0x73);
        cursorA = sum % 128;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            byte second = flags[1];
            if (((~second & 0x58 | second & ~0x58) == 57 ? 0 : 38) != 0) {
                return false;
            }
        } else if (((flags[0] & 0x20) == 32 ? 0 : 1) != 0) {
            return false;
        }
        int current = cursorB;
        int nextSum = (current ^ 0x4d) + ((current & 0x4d) << 1);
        cursorA = nextSum % 128;
        int parity = nextSum % 2;
        int last = cursorA;
        int lastSum = ((last | 0x5f) << 1) - (last ^ 0x5f);
        cursorB = lastSum % 128;
        if ((lastSum % 2 == 0 ? 53 : 5) != 53) {
            return true;
        }
        try {
            int trap = 86 / 0;
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Checks whether the bit 0x40 of the second byte is set or not.
     *
     * @return true if the bit is set, false otherwise.
     */
    public final boolean hasBit40() {
        int cursor = cursorB;
        int sum = (cursor ^ 0x7b) + ((cursor & 0x7b) << 1);
        cursorA = sum % 128;
        int parity = sum % 2;
        // 8 and 54 are branch tags. The result is true only when bit 0x40 of flags[1] is set.
        if (((flags[1] & 0x40) == 64 ? 8 : 54) != 54) {
            int nextSum = cursorA + 9;
            cursorB = nextSum % 128;
            if (nextSum % 2 == 0) {}
            return true;
        }
        return false;
    }

    /**
     * Checks whether the bit 0x01 of the first byte is set or not.
     *
     * @return true if the bit is set, false otherwise.
     */
    public final boolean hasBit1() {
        int sum = cursorB + 7;
        cursorA = sum % 128;
        int parity = sum % 2;
        // 53 and 68 are branch tags. Only bit 0x01 of flags[0] decides the result.
        if (((flags[0] & 1) == 1 ? 53 : 68) != 68) {
            int current = cursorA;
            int nextSum = ((current | 0x13) << 1) - (current ^ 0x13);
            cursorB = nextSum % 128;
            if (nextSum % 2 == 0) {}
            return true;
        }
        return false;
    }

    /**
     * Checks whether the bit 0x02 of the first byte is set or not.
     *
     * @return true if the bit is set, false otherwise.
     */
    public final boolean hasBit2() {
        int sum = cursorB + 114 - 1;
        cursorA = sum % 128;
        int parity = sum % 2;
        // Only bit 0x02 of flags[0] is tested. The counter updates inside the branch do not change
        // the result.
        if (((flags[0] & 2) == 2 ? 0 : 1) != 1) {
            int current = cursorB;
            int nextSum = (current & 0x7b) + (current | 0x7b);
            cursorA = nextSum % 128;
            int nextParity = nextSum % 2;
            int lastSum = cursorA + 62 - 1;
            cursorB = lastSum % 128;
            int lastParity = lastSum % 2;
            return true;
        }
        return false;
    }

    /**
     * Checks whether the bit 0x04 of the first byte is set or not.
     *
     * @return true if the bit is set, false otherwise.
     */
    public final boolean hasBit4() {
        // With cursorA at 0 the sum is 49, which is odd, so the condition reads bit 0x04 of
        // flags[0].
        int sum = cursorA + 49;
        cursorB = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1 ? ((flags[0] & 4) == 4 ? 30 : 69) == 30 : ((flags[0] | 4) == 2 ? 40 : 98) != 98) {
            int nextSum = cursorB + 26 - 1;
            cursorA = nextSum % 128;
            int parity = nextSum % 2;
            int current = cursorB;
            int lastSum = ((current | 0x35) << 1) - (current ^ 0x35);
            cursorA = lastSum % 128;
            if ((lastSum % 2 != 0 ? 1 : 0) != 1) {
                return true;
            }
            try {
                int trap = 60 / 0;
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }

    /**
     * Checks whether the bit 0x40 of the third byte is set or not.
     *
     * @return true if the bit is set, false otherwise.
     */
    public final boolean matchesPattern() {
        int cursor = cursorB;
        // ((x | 0x49) << 1) - (x ^ 0x49) equals x + 73. With cursorB at 1 the sum is 74, which is
        // even, so the condition reads bit 0x40 of flags[2].
        int sum = ((cursor | 0x49) << 1) - (cursor ^ 0x49);
        cursorA = sum % 128;
        if ((sum % 2 != 0 ? 1 : 0) != 1 ? ((flags[2] & 0x40) == 64 ? 98 : 55) != 55 : ((flags[5] ^ 0xf) == 58 ? 23 : 69) != 69) {
            int current = cursorB;
            int nextSum = (current ^ 0x27) + ((current & 0x27) << 1);
            cursorA = nextSum % 128;
            if ((nextSum % 2 != 0 ? 24 : 56) != 24) {
                return true;
            }
            try {
                int trap = 46 / 0;
                return true;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }
}
