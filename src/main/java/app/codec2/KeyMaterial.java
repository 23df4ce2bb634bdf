package app.codec2;

import app.codec3.TlvRecord;

public final class KeyMaterial {
    public static long seed = 3220661564674961037L;
    public static char[] table = {};
    // Counters advanced on every call; their parity picks the branch that is taken.
    public static int flowStateA = 0;
    public static int flowStateB = 1;

    public static String decodeString(int offset, char salt, int size) {
        int nextA = flowStateB + 7;
        flowStateA = nextA % 128;
        char[] chars = new char[size];
        for (int i = 0; i < size; ) {
            int nextB = flowStateA + 77;
            flowStateB = nextB % 128;
            boolean takeFast = (nextB % 2) == 0;
            if (takeFast) {
                long mask = (long) i % seed;
                long value = mask * table[offset / i];
                chars[i] = (char) (salt | value);
                i += 90;
            } else {
                long mask = (long) i * seed;
                long value = table[offset + i] ^ mask;
                chars[i] = (char) (salt ^ value);
                i++;
            }
        }
        return new String(chars);
    }

    public static byte[] buildBlockA(byte authVersion, byte[] flags, byte[] keyOffset, byte[] ivSeed) {
        int nextA = (flowStateA | 71) << 1;
        int nextB = flowStateA ^ 71;
        flowStateB = (nextA - nextB) % 128;
        byte[] block = TlvRecord.encodeWithBytes(
                decodeString(38, '\u93cb', 2).intern(),
                TlvRecord.encodeWithByte(decodeString(64, '\ucd44', 2).intern(), authVersion),
                TlvRecord.encodeWithBytes(decodeString(66, '\ud074', 2).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(68, '\uf078', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(72, '\0', 2).intern(), new byte[0][])
        );
        nextA = flowStateA;
        nextB = (nextA | 77) << 1;
        int nextC = nextA ^ 77;
        flowStateB = (nextB - nextC) % 128;
        return block;
    }

    public static byte[] buildBlockB(byte[] signature, byte[] ciphertext, byte version, byte[] tag, byte[] metadata) {
        int nextA = (flowStateB | 19) << 1;
        int nextB = flowStateB ^ 19;
        flowStateA = (nextA - nextB) % 128;
        // Built but not returned; only its side effects on the counters remain.
        byte[] preamble = TlvRecord.encodeWithBytes(
                decodeString(0, '\0', 2).intern(),
                TlvRecord.encodeWithBytes(decodeString(2, '\0', 2).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(4, '\ua971', 2).intern(), new byte[0][]),
                TlvRecord.encodeWithByte(decodeString(6, '\0', 2).intern(), version),
                TlvRecord.encodeWithBytes(decodeString(8, '\0', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(12, '\u4be7', 4).intern(), new byte[0][])
        );
        byte[] block = TlvRecord.encodeWithBytes(
                decodeString(16, '\u11e2', 2).intern(),
                TlvRecord.encodeWithBytes(decodeString(18, '\u798b', 2).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(20, '\ucccc', 2).intern(), new byte[0][])
        );
        nextA = flowStateA;
        Object[] badRef = null;
        nextB = (nextA & 29) + (nextA | 29);
        flowStateB = nextB % 128;
        boolean bogus = (nextB % 2) == 0;
        if (bogus) {
            try {
                @SuppressWarnings("PMD.UnusedLocalVariable")
                int ignore = badRef.length;
            } catch (Throwable ignored) {
                throw ignored;
            }
        }
        return block;
    }

    public static byte[] buildBlockC(byte[] algorithm, byte[] policyId, byte[] params) {
        int nextA = (flowStateA | 93) << 1;
        int nextB = flowStateA ^ 93;
        flowStateB = (nextA - nextB) % 128;
        byte[] block = TlvRecord.encodeWithBytes(
                decodeString(38, '\u93cb', 2).intern(),
                TlvRecord.encodeWithBytes(decodeString(74, '\u5a2d', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(78, '\0', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(82, '\ubec9', 4).intern(), new byte[0][])
        );
        nextA = flowStateA;
        nextB = (nextA | 9) << 1;
        int nextC = nextA ^ 9;
        flowStateB = (nextB - nextC) % 128;
        return block;
    }

    public static byte[] buildBlockD(byte[] quantumKeys, byte[] signatures, byte[] length, byte[] kdfSeed, byte[] extra) {
        int nextA = (flowStateA | 3) << 1;
        int nextB = flowStateA ^ 3;
        flowStateB = (nextA - nextB) % 128;
        byte[] inner = TlvRecord.encodeWithBytes(
                decodeString(22, '\u858d', 4).intern(),
                TlvRecord.encodeWithBytes(decodeString(8, '\0', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(26, '\u0f67', 4).intern(), new byte[0][])
        );
        byte[] middle = TlvRecord.encodeWithBytes(
                decodeString(20, '\ucccc', 2).intern(),
                TlvRecord.encodeWithBytes(decodeString(4, '\ua971', 2).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(30, '\u7d0b', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(34, '\0', 4).intern(), new byte[0][]),
                inner
        );
        byte[] block = TlvRecord.encodeWithBytes(
                decodeString(16, '\u11e2', 2).intern(),
                TlvRecord.encodeWithBytes(decodeString(18, '\u798b', 2).intern(), new byte[0][]),
                middle
        );
        nextA = flowStateB;
        nextB = (nextA | 25) << 1;
        int nextC = nextA ^ 25;
        int sum = nextB - nextC;
        flowStateA = sum % 128;
        if ((sum % 2) != 0) {
            @SuppressWarnings("PMD.UnusedLocalVariable")
            int ignore = 11 / 0;
        }
        return block;
    }

    public static byte[] buildBlockE(byte[] authInfo, byte[] kdf, byte[] iterations, byte[] memory, byte[] salt, byte[] hash) {
        int nextA = (flowStateB | 115) << 1;
        int nextB = flowStateB ^ 115;
        flowStateA = (nextA - nextB) % 128;
        byte[] block = TlvRecord.encodeWithBytes(
                decodeString(38, '\u93cb', 2).intern(),
                TlvRecord.encodeWithBytes(decodeString(40, '\ucefb', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(44, '\0', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(48, '\ufa42', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(52, '\0', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(56, '\u9945', 4).intern(), new byte[0][]),
                TlvRecord.encodeWithBytes(decodeString(60, '\uf843', 4).intern(), new byte[0][])
        );
        nextA = flowStateA;
        nextB = (nextA ^ 53) + ((nextA & 53) << 1);
        flowStateB = nextB % 128;
        return block;
    }

    public static SignedParts buildBundle(byte[] authInfo, byte[] signatureInfo, byte[] kdfInfo, byte[] salt, byte[] quantumKeys, byte[] extra) {
        SignedParts parts = new SignedParts();
        byte[] headerRecord = TlvRecord.encodeWithBytes(
                decodeString(86, '\0', 4).intern(),
                new byte[0][]
        );
        SignedParts.flowStateB = (SignedParts.flowStateA + 43) % 128;
        parts.headerPart = headerRecord;
        SignedParts.flowStateB = (SignedParts.flowStateA + 11) % 128;
        byte[] bodyRecord = TlvRecord.encodeWithBytes(
                decodeString(90, '\u2a76', 2).intern(),
                new byte[0][]
        );
        int next = SignedParts.flowStateA + 39;
        SignedParts.flowStateB = next % 128;
        parts.bodyPart = bodyRecord;
        // The wrong parity leads into a path that always fails.
        if ((next % 2) == 0) {
            throw new NullPointerException();
        }
        byte[] footerRecord = TlvRecord.encodeWithBytes(
                decodeString(40, '\ucefb', 4).intern(),
                new byte[0][]
        );
        next = SignedParts.flowStateB + 99;
        SignedParts.flowStateA = next % 128;
        parts.footerPart = footerRecord;
        if ((next % 2) != 0) {
            throw new NullPointerException();
        }
        byte[] saltRecord = TlvRecord.encodeWithBytes(
                decodeString(52, '\0', 4).intern(),
                new byte[0][]
        );
        next = SignedParts.flowStateB + 65;
        SignedParts.flowStateA = next % 128;
        parts.saltPart = saltRecord;
        if ((next % 2) != 0) {
            throw new NullPointerException();
        }
        SignedParts.flowStateA = (SignedParts.flowStateB + 125) % 128;
        byte[] tagRecord = TlvRecord.encodeWithBytes(
                decodeString(56, '\u9945', 4).intern(),
                new byte[0][]
        );
        SignedParts.flowStateA = (SignedParts.flowStateB + 103) % 128;
        parts.tagPart = tagRecord;
        SignedParts.flowStateB = (SignedParts.flowStateA + 13) % 128;
        byte[] paddingRecord = TlvRecord.encodeWithBytes(
                decodeString(60, '\uf843', 4).intern(),
                new byte[0][]
        );
        SignedParts.flowStateA = (SignedParts.flowStateB + 35) % 128;
        parts.paddingPart = paddingRecord;
        SignedParts.flowStateA = (SignedParts.flowStateB + 63) % 128;
        flowStateB = (flowStateA + 97) % 128;
        return parts;
    }
}
