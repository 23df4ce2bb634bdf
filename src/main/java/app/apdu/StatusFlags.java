/*
 * Takes status bits from the first five bytes of an input and answers yes/no questions about them.
 * Each predicate tests one or two bits of the bits array. For several predicates, the parity of a
 * static counter picks which of two bit tests applies, so the same bytes can give different
 * answers depending on earlier calls anywhere in the program. The counters seed and phase are
 * shared by every instance and rewritten by each call.
 */
package app.apdu;

public final class StatusFlags {
    public static int seed = 1;
    public static int phase = 0;
    public byte[] bits = new byte[5];

    public StatusFlags(byte[] bytes) {
        // Copies exactly five bytes. A shorter input makes arraycopy throw
        // IndexOutOfBoundsException, and bytes past the fifth are ignored. The elements are
        // signed, so each bit test works on a sign-extended int.
        System.arraycopy(bytes, 0, bits, 0, 5);
    }

    /**
     * The parity of phase + 107 picks the test. Odd checks bit value 4 of bits[0]; even uses (b &
     * 5) | (b ^ 5), which equals b | 5, compared with 2. Phase 0 gives 107, which is odd, so the
     * result is true exactly when bits[0] has bit value 4 set.
     */
    public final boolean isActive() {
        int current = phase;
        int step = (current & 0x6b) + (current | 0x6b);
        seed = step % 128;

        if ((step % 2 == 0) ? ((bits[0] & 5 | bits[0] ^ 5) != 2) : ((bits[0] & 4) != 4)) {
            int s = seed;
            int mixed = (s ^ 0x4b) + ((s & 0x4b) << 1);
            phase = mixed % 128;
            int t = mixed % 2;
            return false;
        }

        int p = phase;
        int mixed = ((p | 0x59) << 1) - (p ^ 0x59);
        seed = mixed % 128;
        int parity = mixed % 2;

        int later = phase;
        int next = (later ^ 0x73) + ((later & 0x73) << 1);
        seed = next % 128;
        int t = next % 2;
        return true;
    }

    /**
     * The parity of phase + 93 picks the test. Even compares bits[3] & 0x2a with 15, and odd
     * checks bit value 0x40 of bits[2]. Phase 0 gives 93, which is odd.
     */
    public final boolean isLocked() {
        int current = phase;
        int step = (current & 0x5d) + (current | 0x5d);
        seed = step % 128;
        int parity = step % 2;

        if ((parity == 0) ? ((bits[3] & 0x2a) == 15) : ((bits[2] & 0x40) == 64)) {
            int next = phase + 42 - 1;
            seed = next % 128;

            int last = seed + 98 - 1;
            phase = last % 128;
            if (last % 2 == 0) {
                return true;
            }
            // deliberate fault: always throws NullPointerException
            throw null;
        }

        int next = seed + 31;
        phase = next % 128;
        if (next % 2 == 0) {
            return false;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }

    /**
     * Uses bit value 8 of bits[0] alone. seed first moves to phase + 83, and moves to phase + 43
     * only when that bit is set.
     */
    public final boolean isEnabled() {
        int current = phase;
        int step = (current & 0x53) + (current | 0x53);
        seed = step % 128;
        int parity = step % 2;

        if ((bits[0] & 8) != 8) {
            return false;
        }

        int next = phase + 44 - 1;
        seed = next % 128;
        return true;
    }

    /**
     * The parity of seed + 35 picks the test. Odd uses (~b & 2) | (b & ~2), which equals b ^ 2 and
     * so reaches 3 only when bits[1] is 1; even checks bit value 2 of bits[0]. Seed 1 gives 36,
     * which is even.
     */
    public final boolean isVisible() {
        int current = seed;
        int step = (current ^ 0x23) + ((current & 0x23) << 1);
        phase = step % 128;

        if ((step % 2 != 0) ? ((~bits[1] & 2 | bits[1] & ~2) != 3) : ((bits[0] & 2) != 2)) {
            int p = phase;
            int mixed = (p & 0x21) + (p | 0x21);
            seed = mixed % 128;
            if (mixed % 2 != 0) {
                return false;
            }
            // deliberate fault: always throws NullPointerException
            throw null;
        }

        int next = phase + 33;
        seed = next % 128;
        if (next % 2 == 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 68 / 0;
        }
        return true;
    }

    /**
     * Answers from bit value 0x40 of bits[1]: set leads to true and clear leads to false. seed is
     * rewritten from phase on either path.
     */
    public final boolean isReady() {
        int step = phase + 112 - 1;
        seed = step % 128;
        int s = step % 2;

        int flag = (bits[1] & 0x40);

        if (flag == 64) {
            int current = phase;
            int mixed = ((current | 0x4b) << 1) - (current ^ 0x4b);
            seed = mixed % 128;
            int f = mixed % 2;

            int later = phase;
            int next = (later ^ 0x63) + ((later & 0x63) << 1);
            seed = next % 128;
            if (next % 2 == 0) {
                // deliberate fault: always throws NullPointerException
                int trap = ((Object[]) null).length;
            }
            return true;
        }

        int next = phase + 81;
        seed = next % 128;
        if (next % 2 == 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 7 / 0;
        }
        return false;
    }

    public final boolean isValid() {
        int step = seed + 92 - 1;
        phase = step % 128;

        if ((step % 2 == 0)
                ? ((bits[1] & 4) != 4)
                : ((bits[0] ^ 4) != 2)) {
            int current = phase;
            int mixed = (current & 0x29) + (current | 0x29);
            seed = mixed % 128;
            if (mixed % 2 != 0) {
                return false;
            }
            // deliberate fault: always throws NullPointerException
            throw null;
        }

        // next has the same parity as step, because the two sums differ by 8 and seed has not
        // changed since. So true comes back only when seed + 91 was even and bit value 4 of
        // bits[1] was set. Seed 1 gives step 92, and with that bit set next is 84, so the result
        // is true.
        int next = seed + 84 - 1;
        phase = next % 128;
        return (next % 2 == 0);
    }
}
