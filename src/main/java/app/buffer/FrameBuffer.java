/*
 * Lays byte regions into a 32-byte array handed to ByteHolder, along with a string built by
 * decodeKey. checkFrame fills offsets 2 to 7 and getHeader reads them back. checkHeader fills
 * offsets 8 and 9, writeHeader fills offsets 10 to 17, and setPayload puts up to 14 bytes from
 * offset 18. Every write goes through copyInto, and getPayloadCopy returns the first 18 bytes plus
 * decodedLength more. Each method also reads and rewrites the static stateA and guard, so the
 * branch a call takes depends on earlier calls on any instance.
 */
package app.buffer;

import app.bytes.ByteHolder;

import java.util.Arrays;

// stateA and guard are parity counters; a path taken with the wrong parity ends in an exception.
public final class FrameBuffer extends ByteHolder {
    public static int stateA = 1;
    public static int guard = 0;
    public static char[] keyTable = {(char) 63182, (char) 12818, (char) 32640, (char) 47918};
    public static long keySeed = 201718591243666595L;

    /**
     * Count of payload bytes behind offset 18, set by a successful setPayload and used by
     * getPayloadCopy to size its result.
     */
    public int decodedLength = 0;

    public FrameBuffer() {
        super(decodeKey(), new byte[32]);
    }

    private static String decodeKey() {
        stateA = (guard + 41) % 128;
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < keyTable.length; index++) {
            guard = (stateA + 15) % 128;
            // Each character is the table entry XORed with index times keySeed and with 63223, cut
            // to 16 bits by the char cast.
            builder.append((char) (keyTable[index] ^ (index * keySeed) ^ 63223));
            stateA = (guard + 101) % 128;
        }
        // intern hands back the pooled instance, so equal keys built by separate constructions are
        // the same object.
        return builder.toString().intern();
    }

    /**
     * Returns false for a null, empty or over-long array, and on success records the length for
     * getPayloadCopy.
     */
    public final boolean setPayload(byte[] bs) {
        int state = stateA + 33;
        guard = state % 128;
        if (state % 2 != 0) {
            throw new NullPointerException();
        }
        if (bs == null) {
            return false;
        }
        state = guard + 121;
        stateA = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        if (bs.length == 0) {
            return false;
        }
        // 18 header bytes plus 14 fill the 32-byte array exactly, so a 15-byte payload would run
        // past its end.
        if (bs.length > 14) {
            guard = (stateA + 107) % 128;
            guard = (stateA + 37) % 128;
            return false;
        }
        // The payload is stored behind the 18 header bytes.
        if (copyInto(bs, bs.length, 18)) {
            stateA = (guard + 67) % 128;
            // decodedLength changes only after the copy succeeded, so a rejected payload leaves
            // the earlier length in place.
            this.decodedLength = bs.length;
            return true;
        }
        state = stateA + 75;
        guard = state % 128;
        if (state % 2 == 0) {
            return false;
        }
        throw new NullPointerException();
    }

    /**
     * Writes source[i] to offset plus i for each i below length. It returns false and writes
     * nothing when source is null or its size differs from length, so callers must pass the exact
     * array size.
     */
    public final boolean copyInto(byte[] source, int length, int offset) {
        int state = guard + 41;
        stateA = state % 128;
        int index = 0;
        if (state % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        if (source != null && source.length == length) {
            guard = (stateA + 93) % 128;
            while (index < length) {
                state = stateA + 67;
                guard = state % 128;
                if (state % 2 != 0) {
                    getPayload()[offset - index] = source[index];
                    index += 43;
                    continue;
                }
                // Forward copy, e.g. length 2 at offset 8 fills offsets 8 and 9.
                getPayload()[offset + index] = source[index];
                index++;
            }
            return true;
        }
        state = stateA + 61;
        guard = state % 128;
        if (state % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return false;
    }

    public final void writeHeader(byte[] header) {
        int state = stateA + 89;
        guard = state % 128;
        getPayload()[10] = (byte) 0;
        // The result is ignored, so a header not exactly 5 bytes long leaves offsets 11 to 15
        // unchanged, while 10, 16 and 17 are still written.
        copyInto(header, 5, 11);
        getPayload()[16] = (byte) 0;
        getPayload()[17] = (byte) -1;
        state = guard + 11;
        stateA = state % 128;
        if (state % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    public final boolean checkFrame(byte[] bs) {
        int state = guard + 59;
        stateA = state % 128;
        boolean result;
        if (state % 2 != 0) {
            // Six bytes at offset 2 fill offsets 2 to 7, the range getHeader returns.
            result = copyInto(bs, 6, 2);
        } else {
            result = copyInto(bs, 67, 4);
        }
        state = stateA + 51;
        guard = state % 128;
        if (state % 2 == 0) {
            return result;
        }
        throw new ArithmeticException("/ by zero");
    }

    @Override
    public final byte[] getPayloadCopy() {
        int state = stateA + 93;
        guard = state % 128;
        byte[] copy;
        if (state % 2 != 0) {
            copy = Arrays.copyOfRange(super.getPayload(), 0, 81 >> (125 + decodedLength));
        } else {
            // After a 10-byte setPayload this copies offsets 0 to 27, 28 bytes. Before any payload
            // it copies only the 18 header bytes.
            copy = Arrays.copyOfRange(super.getPayload(), 0, decodedLength + 18);
        }
        state = guard + 35;
        stateA = state % 128;
        if (state % 2 != 0) {
            return copy;
        }
        throw new ArithmeticException("/ by zero");
    }

    public final boolean checkHeader(byte[] header) {
        int state = stateA + 111;
        guard = state % 128;
        // Exactly two bytes, into offsets 8 and 9, between the checkFrame region and the zero byte
        // at 10.
        boolean tmp = copyInto(header, 2, 8);
        state = guard + 21;
        stateA = state % 128;
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        return tmp;
    }

    public final byte[] getHeader() {
        guard = (stateA + 1) % 128;
        // The end index is exclusive, so the new array holds the six bytes at offsets 2 to 7.
        byte[] header = Arrays.copyOfRange(this.getPayload(), 2, 8);
        int state = stateA + 49;
        guard = state % 128;
        if (state % 2 == 0) {
            return header;
        }
        throw new NullPointerException();
    }

}
