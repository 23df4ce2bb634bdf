/*
 * Gives ByteHolder a string built by decodeText and a three-byte array, and offers two methods
 * that rewrite bits of that array. decodeText starts from a character taken from seedG. Each
 * further character adds a delta read backwards from byteTable, or from shortTable when byteTable
 * is null. The static stateK and stateJ change on every call and choose the branch the masking
 * methods take.
 */
package app.buffer;

import app.bytes.ByteHolder;

public final class StringDecoder extends ByteHolder {
    public static int stateK = 1;
    public static int stateJ;

    public static byte[] byteTable = new byte[]{(byte) -8, (byte) -109, (byte) 115, (byte) -97};
    public static short[] shortTable;
    public static int lengthF = 12;
    public static int seedG = -954475289;
    public static int seedE = 640711216;


    public StringDecoder() {
        super(decodeText(), new byte[]{(byte) 0, (byte) 0, (byte) 0});
    }

    private static String decodeText() {
        StringBuilder builder = new StringBuilder();
        // With lengthF at 12 this is -1, the only value that lets flag be set below.
        int dataLength = -13 + lengthF;
        int index = 1;
        boolean flag = false;
        if (dataLength == -1) {
            int state = stateK + 27;
            stateJ = state % 128;
            flag = state % 2 == 0;
        }
        if (flag) {
            // The real length is taken from the first table entry.
            if (byteTable != null) {
                int state = stateJ + 5;
                stateK = state % 128;
                // Both index expressions come to 0 because seedE equals 640711216, so the length
                // always comes from entry 0.
                dataLength = (byte) (state % 2 == 0
                        ? byteTable[-640711216 % seedE] - lengthF
                        : byteTable[seedE - 640711216] + lengthF);
            } else {
                dataLength = (short) (shortTable[seedE - 640711216] + lengthF);
            }
        }
        // A length of zero or less skips the loop, and the result is the empty string.
        if (dataLength > 0) {
            // The constants cancel against seedE, leaving dataLength minus 2, so the deltas run
            // from that index down to 0. When flag is set, the added 1 shifts the range down to
            // index 1, which skips entry 0, the one that held the length.
            int limit = -640711216 + dataLength - 2 + seedE;
            if (flag) {
                int current = stateJ;
                stateK = (current + 57) % 128;
                stateK = (current + 105) % 128;
                limit += 1;
            }
            char nextChar = (char) (954475357 + seedG);
            builder.append(nextChar);
            // Each following character is the previous one plus a table delta, read backwards.
            for (; index < dataLength; index++) {
                short delta;
                if (byteTable != null) {
                    delta = byteTable[limit];
                } else {
                    delta = shortTable[limit];
                }
                limit--;
                // Char addition wraps modulo 65536, so a negative delta lowers the character.
                nextChar += delta ^ 0xffffff9d;
                builder.append(nextChar);
            }
        }
        return builder.toString().intern();
    }

    public final void maskFirstByte() {
        int state = stateK + 39;
        stateJ = state % 128;
        if (state % 2 != 0) {
            // The byte cast keeps only the low eight bits of the mask, so this keeps bits 1 and 6
            // of byte 0.
            getPayload()[0] = (byte) (getPayload()[0] & 0x2e42);
            byte first = getPayload()[0];
            // The expression equals first OR 1, so byte 1 becomes byte 0 with its lowest bit set,
            // e.g. 0x02 gives 0x03.
            getPayload()[1] = (byte) ((first & 1) | (first ^ 1));
        } else {
            // Clears bit 4 of byte 1, and the next step sets its bit 0.
            getPayload()[1] = (byte) (getPayload()[1] & 0xef);
            byte second = getPayload()[1];
            getPayload()[1] = (byte) ((second & 1) | (second ^ 1));
        }
    }

    public final void maskSecondByte() {
        int state = stateK + 113;
        stateJ = state % 128;
        if (state % 2 == 0) {
            getPayload()[1] = (byte) (getPayload()[1] & 0xfe);
            byte second = getPayload()[1];
            // The expression equals second OR 0x10, so bit 4 is set right after bit 0 was cleared,
            // e.g. 0x01 becomes 0x10.
            getPayload()[1] = (byte) ((second & 0x10) | (second ^ 0x10));
        } else {
            byte second = getPayload()[1];
            getPayload()[0] = (byte) ((second & 0x4ec0) | (second ^ 0x4ec0));
            second = getPayload()[1];
            // The expression equals second XOR 0x3f, so byte 0 becomes byte 1 with its low six
            // bits flipped, e.g. 0x05 gives 0x3a.
            getPayload()[0] = (byte) ((second | 0x3f) & ~(second & 0x3f));
        }
        int current = stateJ;
        stateK = (current + 5) % 128;
    }

}
