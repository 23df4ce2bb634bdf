/*
 * Parses a short frame into peer, counter, payload, status and kind fields, using one of two
 * layouts chosen by the extended flag. Each getter returns its stored field and rewrites the
 * static seed and phase counters. Those counters are shared by all instances, so their values
 * depend on the order of getter calls across the program.
 */
package app.apdu;

import java.util.Arrays;

public final class ShortFrame {
    public static int seed = 1;
    public static int phase = 0;
    public byte[] raw;
    public byte kind;
    public byte[] counter;
    public byte[] peer;
    public byte[] payload;
    public byte status;

    public ShortFrame(boolean extended, byte[] data) {
        // raw drops only the first two bytes, in both layouts. data needs at least 14 bytes for
        // the plain layout and 19 for the extended one, because status and kind are read by direct
        // index.
        this.raw = Arrays.copyOfRange(data, 2, data.length);

        if (extended) {
            // The extended layout is the plain one moved 5 bytes later: peer 7..12, counter
            // 13..14, payload 15..16, status 17 and kind 18. Bytes 2..6 then survive only in raw.
            this.peer = Arrays.copyOfRange(data, 7, 13);
            this.counter = Arrays.copyOfRange(data, 13, 15);
            this.payload = Arrays.copyOfRange(data, 15, 17);
            this.status = data[17];
            this.kind = data[18];
        } else {
            this.peer = Arrays.copyOfRange(data, 2, 8);
            this.counter = Arrays.copyOfRange(data, 8, 10);
            this.payload = Arrays.copyOfRange(data, 10, 12);
            this.status = data[12];
            this.kind = data[13];
        }
    }

    /**
     * seed becomes (phase + 39) % 128 and phase then becomes (seed + 111) % 128, so phase 0 gives
     * seed 39 and phase 22.
     */
    public final byte[] getPayload() {
        int step = phase + 39;
        seed = step % 128;
        int t = step % 2;
        byte[] result = payload;
        int next = seed + 111;
        phase = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Both updates start from seed, so phase ends as (seed + 5) % 128 and the first write to it is
     * lost.
     */
    public final byte[] getCounter() {
        int step = seed + 26 - 1;
        phase = step % 128;
        int t = step % 2;
        byte[] result = counter;
        int current = seed;
        int mixed = ((current | 5) << 1) - (current ^ 5);
        phase = mixed % 128;
        int parity = mixed % 2;
        return result;
    }

    /**
     * Both writes start from phase, so seed ends as (phase + 9) % 128.
     */
    public final byte getStatus() {
        int step = phase + 118 - 1;
        seed = step % 128;
        int t = step % 2;
        byte result = status;
        int next = phase + 9;
        seed = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Returns kind only when phase + 17 is odd, and then seed becomes (phase + 35) % 128. Phase 0
     * gives 17, which is odd, and seed becomes 35.
     */
    public final byte getKind() {
        int step = phase + 18 - 1;
        seed = step % 128;
        if (step % 2 != 0) {
            byte result = kind;
            int next = phase + 36 - 1;
            seed = next % 128;
            int parity = next % 2;
            return result;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }

    /**
     * phase becomes (seed + 81) % 128 and seed then becomes (phase + 29) % 128.
     */
    public final byte[] getPeer() {
        int step = seed + 81;
        phase = step % 128;
        int t = step % 2;
        byte[] out = peer;
        int current = phase;
        int mixed = ((current | 0x1d) << 1) - (current ^ 0x1d);
        seed = mixed % 128;
        if (mixed % 2 == 0) {
            // deliberate fault: always throws NullPointerException
            int trap = ((Object[]) null).length;
        }
        return out;
    }

    /**
     * Stores phase + 97 mod 128 in seed and returns raw only when that sum is odd.
     */
    public final byte[] getRaw() {
        int current = phase;
        int mixed = (current & 0x61) + (current | 0x61);
        seed = mixed % 128;
        if (mixed % 2 != 0) {
            return raw;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }
}
