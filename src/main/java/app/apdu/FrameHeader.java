/*
 * Splits a 56-byte frame into fixed-width fields and exposes them through getters. The constructor
 * copies each field out of the input once, and the getters return those stored arrays or bytes
 * directly. Every getter also rewrites the static counters seed and phase, which all instances
 * share. So the order of getter calls across the whole program decides the counter values and
 * which branch each getter takes.
 */
package app.apdu;

import java.util.Arrays;

public final class FrameHeader {
    /**
     * Read and rewritten by every getter of every instance. Each update takes a Java remainder of
     * 128, so the values stay in 0..127 only while they remain non-negative.
     */
    public static int seed = 1;
    public static int phase = 0;
    /**
     * Holds a full copy of the input; the field arrays below are separate copies of its slices, so
     * writing into raw does not change them.
     */
    public byte[] raw;
    public byte[] address;
    public byte[] peer;
    public byte[] type;
    public byte[] payload;
    public byte[] checksum;
    public byte[] flags;
    public byte version;
    public byte[] timestamp;
    public byte status;
    public byte[] token;
    public byte[] nonce;
    public byte[] signature;

    /**
     * The input needs at least 36 bytes, because bytes[24] and bytes[29] are indexed directly and
     * copyOfRange throws once a start offset exceeds the length. With 36 to 55 bytes, copyOfRange
     * zero-fills the tail of signature, and a null input fails on bytes.length. The layout adds up
     * as 6+6+2+5+2+3+1+4+1+3+3+20 = 56 bytes.
     */
    public FrameHeader(byte[] bytes) {
        raw = Arrays.copyOfRange(bytes, 0, bytes.length);
        address = Arrays.copyOfRange(bytes, 0, 6);
        peer = Arrays.copyOfRange(bytes, 6, 12);
        type = Arrays.copyOfRange(bytes, 12, 14);
        payload = Arrays.copyOfRange(bytes, 14, 19);
        checksum = Arrays.copyOfRange(bytes, 19, 21);
        flags = Arrays.copyOfRange(bytes, 21, 24);
        version = bytes[24];
        timestamp = Arrays.copyOfRange(bytes, 25, 29);
        status = bytes[29];
        token = Arrays.copyOfRange(bytes, 30, 33);
        nonce = Arrays.copyOfRange(bytes, 33, 36);
        signature = Arrays.copyOfRange(bytes, 36, 56);
    }

    /**
     * Returns the stored array itself, not a copy, so a caller writing into it changes this
     * header. The counter steps rely on (a & b) + (a | b), (a ^ b) + ((a & b) << 1) and ((a | b)
     * << 1) - (a ^ b) each equalling a + b. Here phase becomes (seed + 9) % 128 and then seed
     * becomes (phase + 37) % 128, so seed 1 gives phase 10 and seed 47.
     */
    public final byte[] getAddress() {
        int step = seed + 9;
        phase = step % 128;
        byte[] result = address;
        if (step % 2 != 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 71 / 0;
        }
        int current = phase;
        int mixed = (current & 0x25) + (current | 0x25);
        seed = mixed % 128;
        int t = mixed % 2;
        return result;
    }

    /**
     * phase becomes (seed + 19) % 128 and seed becomes (phase + 23) % 128; flags is returned only
     * when that last sum is odd. For seed 1, phase is 20 and the sum is 43, which is odd, so flags
     * is returned and seed ends at 43.
     */
    public final byte[] getFlags() {
        int step = seed + 19;
        phase = step % 128;
        int t = step % 2;
        byte[] result = flags;
        int current = phase;
        int mixed = (current ^ 0x17) + ((current & 0x17) << 1);
        seed = mixed % 128;
        if (mixed % 2 != 0) {
            return result;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }

    /**
     * seed becomes (phase + 73) % 128 and phase is left unchanged.
     */
    public final byte[] getType() {
        int current = phase;
        int mixed = (current ^ 0x49) + ((current & 0x49) << 1);
        seed = mixed % 128;
        byte[] result = type;
        if (mixed % 2 == 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 75 / 0;
        }
        return result;
    }

    /**
     * Stores seed + 37 mod 128 in phase and returns token only when that sum is even. Seed 1 gives
     * 38, so token is returned and phase becomes 38.
     */
    public final byte[] getToken() {
        int current = seed;
        int mixed = (current & 0x25) + (current | 0x25);
        phase = mixed % 128;
        if (mixed % 2 == 0) {
            return token;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }

    /**
     * Returns payload only when phase + 13 is odd. On that path seed becomes the sum mod 128 and
     * phase becomes (seed + 87) % 128, so phase 0 gives seed 13 and phase 100.
     */
    public final byte[] getPayload() {
        int step = phase + 14 - 1;
        seed = step % 128;
        if (step % 2 != 0) {
            byte[] result = payload;
            int current = seed;
            int mixed = (current & 0x57) + (current | 0x57);
            phase = mixed % 128;
            int t = mixed % 2;
            return result;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }

    /**
     * Both updates read the same seed, so the first write to phase is overwritten and phase ends
     * as (seed + 93) % 128.
     */
    public final byte getStatus() {
        int current = seed;
        int mixed = ((current | 0x1d) << 1) - (current ^ 0x1d);
        phase = mixed % 128;
        int u = mixed % 2;
        byte result = status;
        int later = seed;
        int next = ((later | 0x5d) << 1) - (later ^ 0x5d);
        phase = next % 128;
        if (next % 2 != 0) {
            // deliberate fault: always throws NullPointerException
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * seed becomes (phase + 59) % 128; phase is not changed here.
     */
    public final byte[] getSignature() {
        int step = phase + 59;
        seed = step % 128;
        byte[] result = signature;
        if (step % 2 == 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 35 / 0;
        }
        return result;
    }

    /**
     * Always returns raw. phase becomes (seed + 15) % 128 and then seed becomes (phase + 87) %
     * 128, so seed 1 gives phase 16 and seed 103.
     */
    public final byte[] getRaw() {
        int current = seed;
        int mixed = ((current | 0xf) << 1) - (current ^ 0xf);
        phase = mixed % 128;
        int u = mixed % 2;
        byte[] result = raw;
        int next = phase + 87;
        seed = next % 128;
        int l = next % 2;
        return result;
    }

    /**
     * phase becomes (seed + 39) % 128 and seed then becomes (phase + 77) % 128.
     */
    public final byte[] getPeer() {
        int step = seed + 39;
        phase = step % 128;
        byte[] result = peer;
        if (step % 2 != 0) {
            // deliberate fault: always throws NullPointerException
            int trap = ((Object[]) null).length;
        }
        int current = phase;
        int mixed = (current & 0x4d) + (current | 0x4d);
        seed = mixed % 128;
        int t = mixed % 2;
        return result;
    }

    /**
     * seed becomes (phase + 125) % 128 and phase is unchanged.
     */
    public final byte[] getTimestamp() {
        int current = phase;
        int mixed = (current ^ 0x7d) + ((current & 0x7d) << 1);
        seed = mixed % 128;
        byte[] result = timestamp;
        if (mixed % 2 == 0) {
            // deliberate fault: always throws NullPointerException
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * seed is written twice from the same phase, first as phase + 87 and then as phase + 1, so
     * only the second value remains.
     */
    public final byte[] getChecksum() {
        int current = phase;
        int mixed = (current ^ 0x57) + ((current & 0x57) << 1);
        seed = mixed % 128;
        byte[] result = checksum;
        if (mixed % 2 == 0) {
            // deliberate fault: always throws NullPointerException
            int trap = ((Object[]) null).length;
        }
        int later = phase;
        int next = ((later | 1) << 1) - (1 ^ later);
        seed = next % 128;
        if (next % 2 == 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 57 / 0;
        }
        return result;
    }

    /**
     * Stores phase + 51 mod 128 in seed and returns version only when that sum is odd. Phase 0
     * gives 51, so version is returned.
     */
    public final byte getVersion() {
        int step = phase + 51;
        seed = step % 128;
        if (step % 2 != 0) {
            return version;
        }
        // deliberate fault: always throws NullPointerException
        throw null;
    }

    /**
     * phase becomes (seed + 83) % 128 and then seed becomes (phase + 3) % 128, so seed 1 gives
     * phase 84 and seed 87.
     */
    public final byte[] getNonce() {
        int current = seed;
        int mixed = (current & 0x53) + (current | 0x53);
        phase = mixed % 128;
        int t = mixed % 2;

        byte[] result = nonce;
        int next = phase + 3;
        seed = next % 128;
        if (next % 2 == 0) {
            // deliberate fault: always throws ArithmeticException
            int trap = 44 / 0;
        }

        return result;
    }
}
