/*
 * Holds a Cipher next to the inherited KeyBuffer. Both keys and the IV are the head bytes from
 * toKeyPair().xorHead(), the key provider is fixed to CipherMode.THIRD, and getEncoded returns
 * null. getLabel joins THIRD's name with strings rebuilt by decodeChars from the static tables and
 * offsets. Every method steps the static stage and cursor counters, which all instances share,
 * including the static decodeChars.
 */
package app.session5;

import app.auth.CipherMode;

import java.util.Date;

import javax.crypto.Cipher;

public final class CipherSeed extends SeedHolder {

    public CipherSeed(ActionRequest.IssuerSource issuerSource, Date date, KeyBuffer keyBuffer, Cipher cipher) {
        super(issuerSource, date, keyBuffer);
        this.cipher = cipher;
    }

    public final Cipher cipher;
    public static int stage = 1;
    public static int cursor;
    public static int xorKey = -1986734202;

    public static byte[] byteTable = {26, 0, 0};
    public static short[] shortTable;

    public static int OFFSET = 104;
    public static int BASE = 230783273;

    /**
     * Decodes a string from the encoded tables; the first character comes from {@code baseAdd},
     * each following one adds a table entry mixed with {@code shorts} and {@code xor}.
     */
    public static String decodeChars(int position, byte xor, int baseAdd, int column, short shorts) {
        final StringBuilder stringBuilder = new StringBuilder();
        // column + OFFSET is used directly as the output length; only the value -1 makes the code
        // fetch the length from a table instead.
        int length = column + OFFSET;
        int lengthMissing;
        if (length == -1) {
            lengthMissing = 1;
        } else {
            int step = cursor + 55;
            stage = step % 128;
            int parity = step % 2;
            lengthMissing = 0;
        }
        lookup: {
            if (lengthMissing != 0) {
                int step = stage + 123;
                cursor = step % 128;
                if (step % 2 != 0) {
                    byte[] table = byteTable;
                    int failure = 2 / 0;
                    if (table == null) {
                        // When there is no byte table, the length comes from the short table at
                        // BASE + position, shifted by OFFSET.
                        length = (short) (shortTable[BASE + position] + OFFSET);
                        break lookup;
                    }
                } else if ((byteTable != null ? 50 : 16) == 16) {
                    length = (short) (shortTable[BASE + position] + OFFSET);
                    break lookup;
                }
                int next = cursor + 73;
                stage = next % 128;
                // Otherwise the length is read from byteTable, and the parity of the step chooses
                // how the entry is combined with OFFSET.
                length = (byte) (next % 2 == 0 ? byteTable[position >> BASE] * OFFSET : byteTable[BASE + position] + OFFSET);
            }
        }
        // A length of zero or below skips the whole build, so an empty string is returned.
        if ((length > 0 ? 34 : 12) == 34) {
            // This is the table index for the second character; it moves down by one for each
            // character appended.
            int index = position + length - 2 + BASE + ((lengthMissing != 0 ? 0 : 1) != 1 ? 1 : 0);
            // The first character is not read from a table; it is baseAdd + xorKey narrowed to 16
            // bits.
            char current = (char) (baseAdd + xorKey);
            stringBuilder.append(current);
            // Adds length - 1 more characters, so the output has exactly length characters.
            for (int i = 1; (i < length ? 54 : 51) != 51; i++) {
                int nextIndex;
                short delta;
                // byteTable is preferred when it is present; shortTable is read only when
                // byteTable is null.
                if ((byteTable != null ? 0 : 1) != 0) {
                    short[] table = shortTable;
                    nextIndex = index - 1;
                    delta = (short) (table[index] + shorts);
                } else {
                    byte[] table = byteTable;
                    nextIndex = index - 1;
                    delta = (byte) (table[index] + shorts);
                }
                // Each character is the previous one plus (entry + shorts) ^ xor; the compound
                // assignment narrows back to char, so the sum wraps at 16 bits.
                current += delta ^ xor;
                index = nextIndex;
                stringBuilder.append(current);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public final byte[] getPrimaryKey() {
        int step = stage + 33;
        cursor = step % 128;
        int parity = step % 2;
        final byte[] result = getKeyBuffer().toKeyPair().xorHead();
        int current = stage;
        // Equals stage + 0xb, written to cursor.
        int mixed = (current ^ 0xb) + ((current & 0xb) << 1);
        cursor = mixed % 128;
        if ((mixed % 2 != 0 ? 66 : 96) != 96) {
            int probe = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    @Override
    public final byte[] getSecondaryKey() {
        int current = cursor;
        // Equals cursor + 0x43; the secondary key has the same source as the primary key.
        int mixed = ((current | 0x43) << 1) - (current ^ 0x43);
        stage = mixed % 128;
        int parity = mixed % 2;
        final byte[] result = getKeyBuffer().toKeyPair().xorHead();
        int previous = cursor;
        int next = ((previous | 0x35) << 1) - (previous ^ 0x35);
        stage = next % 128;
        if ((next % 2 == 0 ? 49 : 81) != 81) {
            int probe = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    @Override
    public final String getLabel() {
        // The label is THIRD's name followed by three decoded pieces; intern makes repeated calls
        // share the same String instances.
        final String s = CipherMode.THIRD.toString() + decodeChars(-230783273, (byte) 0, 1986734260, -103, (short) -118).intern() + decodeChars(-230783273, (byte) 0, 1986734250, -102, (short) -25).intern()
                + decodeChars(-230783273, (byte) 0, 1986734260, -103, (short) -118).intern();
        int current = cursor;
        int mixed = ((current | 0x5d) << 1) - (current ^ 0x5d);
        stage = mixed % 128;
        if ((mixed % 2 == 0 ? 11 : 49) != 11) {
            return s;
        }
        throw null;
    }

    @Override
    public final CipherMode getKeyProvider() {
        int step = stage + 3;
        cursor = step % 128;
        int parity = step % 2;
        // The provider does not depend on the buffer or the Cipher; it is always CipherMode.THIRD.
        CipherMode cipherMode = CipherMode.THIRD;
        int current = cursor;
        int mixed = (current & 0x23) + (current | 0x23);
        stage = mixed % 128;
        if ((mixed % 2 == 0 ? 45 : 75) != 45) {
            return cipherMode;
        }
        int failure = 27 / 0;
        return cipherMode;
    }

    @Override
    public final byte[] getIv() {
        int step = cursor + 61;
        stage = step % 128;
        final byte[] result;
        if ((step % 2 == 0 ? 74 : 1) != 74) {
            result = getKeyBuffer().toKeyPair().xorHead();
        } else {
            result = getKeyBuffer().toKeyPair().xorHead();
            int failure = 3 / 0;
        }
        int current = stage;
        int mixed = ((current | 0x5b) << 1) - (current ^ 0x5b);
        cursor = mixed % 128;
        if ((mixed % 2 != 0 ? 14 : 53) != 14) {
            return result;
        }
        int probe = ((Object[]) null).length;
        return result;
    }

    /**
     * Returns the Cipher given to the constructor; this class never replaces it.
     */
    public final Cipher getCipher() {
        int current = cursor;
        int mixed = (current & 0x41) + (current | 0x41);
        stage = mixed % 128;
        Cipher result;
        if ((mixed % 2 == 0 ? 0 : 1) != 0) {
            result = cipher;
        } else {
            result = cipher;
            int failure = 24 / 0;
        }
        return result;
    }

    @Override
    public final String getEncoded() {
        int step = cursor + 80 - 1;
        stage = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            int probe = ((Object[]) null).length;
        }
        // This class has no encoded form, so callers get null.
        return null;
    }

}
