/*
 * The primary key, secondary key and IV all come from toKeyPair().xorHead() on the inherited
 * KeyBuffer, so each call re-copies that buffer's arrays. The key provider is CipherMode.SECOND,
 * and getEncoded returns null. getLabel joins SECOND's name with pieces decoded by decodeString
 * from encodedChars. Every method steps the static roll and lastRoll counters, which all instances
 * share.
 */
package app.session5;

import app.auth.CipherMode;

import java.util.Date;

public final class SecondarySeed extends SeedHolder {

    public static int roll = 1;
    public static int lastRoll;

    public SecondarySeed(ActionRequest.IssuerSource issuerSource, Date date, KeyBuffer keyBuffer) {
        super(issuerSource, date, keyBuffer);
    }

    @Override
    public final byte[] getPrimaryKey() {
        int current = roll;
        // Equals roll + 0x61; roll 1 gives 98.
        int mixed = (current & 0x61) + (current | 0x61);
        lastRoll = mixed % 128;
        byte[] result;
        if ((mixed % 2 != 0 ? 1 : 0) != 0) {
            result = getKeyBuffer().toKeyPair().xorHead();
            int probe = ((Object[]) null).length;
        } else {
            result = getKeyBuffer().toKeyPair().xorHead();
        }
        int previous = lastRoll;
        // (p & 1) + (1 | p) equals p + 1.
        int next = (previous & 1) + (1 | previous);
        roll = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final byte[] getSecondaryKey() {
        int current = lastRoll;
        int mixed = (current & 0x4b) + (current | 0x4b);
        roll = mixed % 128;
        int parity = mixed % 2;
        // Same call as getPrimaryKey, so the secondary key reads the same head bytes from the
        // buffer.
        byte[] result = getKeyBuffer().toKeyPair().xorHead();
        int next = lastRoll + 60 - 1;
        roll = next % 128;
        if ((next % 2 == 0 ? 19 : 74) != 19) {
            return result;
        }
        throw null;
    }

    @Override
    public final String getLabel() {
        // The label is SECOND's name plus three decoded pieces; intern makes repeated calls share
        // the same Strings.
        final String label = CipherMode.SECOND.toString() + decodeString(1, 0, '\u01f8').intern() + decodeString(2, 1, '\0').intern() + decodeString(1, 0, '\u01f8').intern();
        int current = roll;
        int mixed = (current & 0x41) + (current | 0x41);
        lastRoll = mixed % 128;
        int parity = mixed % 2;
        return label;
    }

    @Override
    public final CipherMode getKeyProvider() {
        int current = lastRoll;
        // Equals lastRoll + 0x6b; an odd sum returns SECOND.
        int mixed = (current ^ 0x6b) + ((current & 0x6b) << 1);
        roll = mixed % 128;
        if ((mixed % 2 == 0 ? 84 : 4) == 4) {
            return CipherMode.SECOND;
        }
        CipherMode cipherMode = CipherMode.SECOND;
        throw null;
    }

    @Override
    public final byte[] getIv() {
        int step = lastRoll + 67;
        roll = step % 128;
        int parity = step % 2;
        // The IV comes from the same head bytes as both keys.
        byte[] result = getKeyBuffer().toKeyPair().xorHead();
        int current = roll;
        int mixed = (current & 0x49) + (current | 0x49);
        lastRoll = mixed % 128;
        int mixedParity = mixed % 2;
        return result;
    }

    @Override
    public final String getEncoded() {
        int current = lastRoll;
        // Equals lastRoll + 7; this class has no encoded form, so the result is null.
        int mixed = (current & 7) + (current | 7);
        roll = mixed % 128;
        if ((mixed % 2 == 0 ? 1 : 0) != 0) {
            int failure = 24 / 0;
        }
        return null;
    }

    public static char[] encodedChars = {'\u01c2', '0', '\u7c89'};

    public static long MASK = 3449816901904727224L;

    /**
     * Decodes {@code length} characters of the encoded table starting at {@code offset}.
     */
    public static String decodeString(int length, int offset, char mixParameter) {
        // offset + length must not pass the end of encodedChars; a length of 0 gives an empty
        // string.
        char[] result = new char[length];
        int step = roll + 117;
        lastRoll = step % 128;
        int parity = step % 2;
        for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
            int loopStep = lastRoll + 53;
            roll = loopStep % 128;
            int loopParity = loopStep % 2;
            // Character i is encodedChars[offset + i] XOR (i * MASK) XOR mixParameter. The long
            // result is narrowed to its low 16 bits, and for i = 0 only the table entry and
            // mixParameter take part.
            result[i] = (char) (encodedChars[offset + i] ^ i * MASK ^ mixParameter);
        }
        return new String(result);
    }
}
