/*
 * Holds fixed byte arrays in static fields and hands out fresh copies of them through getters,
 * each of which also rewrites at least one of two shared counters, sequence and position, by
 * adding a constant to one of them and reducing modulo 128. The static initializer runs first: it
 * XOR-decodes a char array into hex text, turns that into keyMaterial with HexCodec, then fills
 * the other arrays with literal bytes.
 */
package app.bytes2;

public final class ByteConstants {

    public static long rotationKey = -1996391387433577381L;
    /**
     * Shared counters read and rewritten by the initializer and every getter; each assignment
     * reduces its value with % 128.
     */
    public static int sequence;
    public static int position = 1;

    public static final byte[] keyMaterial;
    public static final byte[] padding;
    public static final byte[] tagA;
    public static final byte[] tagB;
    public static final byte[] counterBlock;
    public static final byte[] nonceBlock;
    public static final byte[] headerA;
    public static final byte[] headerB;
    public static final byte[] headerC;
    public static final byte[] headerD;

    static {
        // With position at its initial 1, x is 4, so sequence starts at 4.
        int x = position + 3;
        sequence = (x % 128);
        int x1 = x % 2;
        char[] encoded = "".toCharArray();
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        // Index 0 of encoded is used as the seed, so decoding starts at index 1 and decoded is one
        // char shorter than encoded.
        int index = 1;
        while (index < encoded.length) {
            // Each char is XORed with index times seed and with rotationKey; the char cast keeps
            // only the low 16 bits.
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ rotationKey);
            index++;
        }
        String s = new String(decoded);
        // Continuing the trace, sequence 4 gives y 17, so position becomes 17.
        int y = sequence + 13;
        position = (y % 128);
        int y1 = y % 2;
        keyMaterial = HexCodec.hexToBytes(s.intern());
        padding = new byte[]{0, 0, 0};
        tagA = new byte[]{8, 64};
        tagB = new byte[]{0, 0};
        counterBlock = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        nonceBlock = new byte[]{0, 0, 0, 0, 0, 0};
        headerA = new byte[]{65, 17};
        headerB = new byte[]{65, 49};
        headerC = new byte[]{71, -124};
        headerD = new byte[]{117, 35};
        int z = position + 115;
        sequence = (z % 128);
        if (z % 2 != 0) {
            int fail = 82 / 0;
        }
    }

    public static byte[] getKeyMaterial() {
        int x = position;
        // The XOR-plus-shifted-AND form equals x + 0x5D; with position 17, x2 is 110.
        int x2 = (x ^ 0x5D) + ((x & 0x5D) << 1);
        sequence = (x2 % 128);
        int x3 = x2 % 2;
        // Cloning lets callers change the returned array without altering the shared static one.
        byte[] copy = keyMaterial.clone();

        int x4 = sequence;
        // (a & b) + (a | b) equals a + b, so x5 is sequence plus 0x75.
        int x5 = (x4 & 0x75) + (x4 | 0x75);
        position = (x5 % 128);
        int x6 = x5 % 2;
        return copy;
    }

    public static byte[] getPadding() {
        int x = position;
        int x2 = x + 42 - 1;
        sequence = (x2 % 128);
        int x3 = x2 % 2;
        byte[] copy = padding.clone();

        int x4 = sequence;
        // This expression equals x4 + 1.
        int x5 = ((x4 | 1) << 1) - ((x4 ^ 1));
        position = (x5 % 128);
        if (x5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return copy;
    }

    public static byte[] getMacBlock() {
        int x = position;
        int x2 = (x | 0x2F) + (x & 0x2F);
        sequence = (x2 % 128);
        int x3 = x2 % 2;
        // Returns a copy of nonceBlock, the six-byte zero array.
        byte[] copy = nonceBlock.clone();

        int offset = position + 121;
        sequence = (offset % 128);
        int parity = offset % 2;
        return copy;
    }

    public static byte[] getHeaderC() {
        int x = sequence + 87;
        position = (x % 128);
        int x2 = x % 2;
        byte[] copy = headerC.clone();

        int x3 = position;
        int x4 = (x3 & 0x0D) + (x3 | 0x0D);
        sequence = (x4 % 128);
        if (!(((x4 % 2 != 0)) == false)) {
            int length = ((Object[]) null).length;
        }
        return copy;
    }

    public static byte[] getHeaderD() {
        int x = (position + 116) - 1;
        sequence = (x % 128);
        int x2 = x % 2;
        byte[] copy = headerD.clone();

        int y = position + 13;
        sequence = (y % 128);
        int y2 = y % 2;
        return copy;
    }

    public static byte[] getHeaderA() {
        int x = position;
        int x2 = (x & 0x45) + (x | 0x45);
        sequence = (x2 % 128);
        int x3 = x2 % 2;
        byte[] copy = headerA.clone();

        int x4 = position;
        int x5 = (x4 & 0x5B) + (x4 | 0x5B);
        sequence = (x5 % 128);
        int x6 = x5 % 2;
        return copy;
    }

    public static byte[] getHeaderB() {
        int x = position + 7;
        sequence = (x % 128);
        int x2 = x % 2;
        byte[] copy = headerB.clone();

        int x3 = sequence;
        int x4 = ((x3 | 0x19) << 1) - ((x3 ^ 0x19));
        position = (x4 % 128);
        if (x4 % 2 == 0) {
            int fail = 8 / 0;
        }
        return copy;
    }
}
