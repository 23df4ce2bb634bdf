/*
 * Tests individual bits of a four-byte header copied in at construction, with one query method per
 * flag. Every query first advances the static counters flagCursor and stateCounter, which all
 * instances share, and the parity of each new sum picks which bit test or exit path runs. So the
 * result of a call can depend on which queries ran before it, in any instance. The counters are
 * reduced modulo 128 and only ever grow by positive amounts, so they stay in 0..127.
 */
package app.codec2;

public final class BitFlags {
    /**
     * Always exactly four bytes: the constructor overwrites them and the queries only read them.
     */
    public byte[] data = new byte[4];
    /**
     * Starts at 1, and stateCounter at 0. Each query writes one or both of them, so together they
     * form a running sequence shared by every BitFlags.
     */
    public static int flagCursor = 1;
    public static int stateCounter;

    /**
     * Copies the first four bytes of the argument, so later changes to the caller's array do not
     * affect the flags. An array shorter than four bytes makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    public BitFlags(byte[] data) {
        System.arraycopy(data, 0, this.data, 0, 4);
    }

    public final boolean isPrimaryFlagSet() {
        int current = stateCounter;
        // (x ^ k) + ((x & k) << 1) equals x + k: for x = 1 and k = 0x13 it gives 18 + 2 = 20 = 1 +
        // 19. This identity, and the form (x & k) + (x | k), recur throughout as plain additions.
        int step = (current ^ 0x13) + ((current & 0x13) << 1);
        flagCursor = step % 128;
        int parity = step % 2;
        // Bit 7 (0x80) of data[2] is the primary flag. When it is clear the method never returns
        // true.
        int marker = (data[2] & 0x80) == 128 ? 50 : 12;
        int zero = 0;
        if (marker != 50) {
            int step2 = stateCounter + 17;
            flagCursor = step2 % 128;
            if ((step2 % 2 == 0 ? 10 : 49) != 10) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // With the bit set, true comes back only when flagCursor + 41 is even. Both counters are
        // rewritten before that test.
        int step2 = flagCursor + 16 - 1;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        int current2 = flagCursor;
        int step3 = (current2 & 0x29) + (current2 | 0x29);
        stateCounter = step3 % 128;
        if ((step3 % 2 == 0 ? 1 : zero) == 1) {
            return true;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final boolean isSecondaryFlagSet() {
        int current = flagCursor;
        int step = (current ^ 0x71) + ((current & 0x71) << 1);
        stateCounter = step % 128;
        // On an even step (flagCursor + 113) the answer is bit 4 (0x10) of data[2].
        if ((step % 2 != 0 ? 1 : 0) != 0 ? ((data[4] & 0x19) == 108 ? 81 : 33) == 81 : ((data[2] & 0x10) == 16 ? 1 : 0) != 0) {
            int current2 = flagCursor;
            int step2 = ((current2 | 0x19) << 1) - (current2 ^ 0x19);
            stateCounter = step2 % 128;
            int parity = step2 % 2;
            int step3 = flagCursor + 59;
            stateCounter = step3 % 128;
            if ((step3 % 2 != 0 ? 82 : 4) != 4) {
                try {
                    int trap = 16 / 0;
                    return true;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return true;
        }
        return false;
    }

    public final boolean isTertiaryFlagSet() {
        int step = flagCursor + 120 - 1;
        stateCounter = step % 128;
        int parity = step % 2;
        // No parity test affects this result: the answer is bit 3 (0x08) of data[2]. The counter
        // updates after this line run only when the bit is set.
        if (((data[2] & 8) == 8 ? 27 : 16) != 27) {
            return false;
        }
        int current = stateCounter;
        int step2 = (current & 0x43) + (current | 0x43);
        flagCursor = step2 % 128;
        int parity2 = step2 % 2;
        int current2 = flagCursor;
        int step3 = (current2 & 0x43) + (current2 | 0x43);
        stateCounter = step3 % 128;
        int parity3 = step3 % 2;
        return true;
    }

    public final boolean isQuaternaryFlagSet() {
        int current = stateCounter;
        int step = (current ^ 0x2b) + ((current & 0x2b) << 1);
        flagCursor = step % 128;
        int step2;
        // An even stateCounter + 43 makes the flag mean that data[1] equals exactly 0x7a, since
        // (~v & k | v & ~k) is v ^ k. An odd sum makes it mean that bit 5 (0x20) of data[1] is
        // clear. Any other case falls through and never returns true.
        if ((step % 2 == 0 ? 19 : 34) != 34) {
            byte value = data[1];
            if (((~value & 0x7a | value & ~0x7a) == 0 ? 14 : 94) == 14) {
                step2 = stateCounter + 92 - 1;
                flagCursor = step2 % 128;
                int parity = step2 % 2;
                return true;
            }
        } else if (((data[1] & 0x20) == 0 ? 1 : 0) == 1) {
            step2 = stateCounter + 92 - 1;
            flagCursor = step2 % 128;
            int parity = step2 % 2;
            return true;
        }
        int step3 = stateCounter + 35;
        flagCursor = step3 % 128;
        if ((step3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 23 / 0;
                return false;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    public final boolean isQuinaryFlagSet() {
        int step = flagCursor + 45;
        stateCounter = step % 128;
        // Branch 98 (even flagCursor + 45) tests bit 6 (0x40) of data[2]. A match breaks out of
        // the labelled block to the final parity test.
        int branch = step % 2 != 0 ? 25 : 98;
        int marker = 76;
        flagged: {
            if (branch != 25) {
                if (((data[2] & 0x40) == 64 ? 20 : 36) == 20) {
                    break flagged;
                }
            } else {
                byte value = data[4];
                if ((((value | 0x11) & ~(value & 0x11)) == 96 ? 74 : 1) == 74) {
                    break flagged;
                }
            }
            int current = stateCounter;
            int step2 = (current ^ 0x55) + ((current & 0x55) << 1);
            flagCursor = step2 % 128;
            if ((step2 % 2 == 0 ? 4 : marker) != 4) {
                return false;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Even a matching bit yields true only when flagCursor + 25 is even. For example,
        // flagCursor 3 gives 28 and returns true, while flagCursor 4 gives 29 and returns false.
        int step2 = flagCursor + 26 - 1;
        stateCounter = step2 % 128;
        return (step2 % 2 != 0 ? 76 : 72) != 76;
    }
}
