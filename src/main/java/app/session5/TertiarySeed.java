/*
 * Reads the primary key from toKeyPair().xorHead(), and the secondary key and IV from
 * toKeyPair().concatBytes(), on the inherited KeyBuffer. The key provider comes from
 * AuthMethodCache.getDefaultType(), while the label and encoded form yield null. Each method steps
 * the static value and lastValue counters, which all instances share.
 */
package app.session5;

import app.auth.AuthMethodCache;
import app.auth.CipherMode;

import java.util.Date;

public final class TertiarySeed extends SeedHolder {

    public static int lastValue;
    public static int value = 1;

    public TertiarySeed(ActionRequest.IssuerSource issuerSource, Date date, KeyBuffer keyBuffer) {
        super(issuerSource, date, keyBuffer);
    }

    @Override
    public final byte[] getPrimaryKey() {
        int current = lastValue;
        // (c & 0x35) + (c | 0x35) equals lastValue + 0x35; lastValue 0 gives 53.
        int mixed = (current & 0x35) + (current | 0x35);
        value = mixed % 128;
        int parity = mixed % 2;
        final byte[] result = getKeyBuffer().toKeyPair().xorHead();
        int previous = value;
        // Equals value + 0x27, written to lastValue.
        int next = ((previous | 0x27) << 1) - (previous ^ 0x27);
        lastValue = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        int failure = 49 / 0;
        return result;
    }

    @Override
    public final byte[] getSecondaryKey() {
        int current = value;
        // Equals value + 0x2b; the secondary key uses concatBytes, not the xorHead used for the
        // primary key.
        int mixed = (current ^ 0x2b) + ((current & 0x2b) << 1);
        lastValue = mixed % 128;
        int parity = mixed % 2;
        final byte[] result = getKeyBuffer().toKeyPair().concatBytes();
        int next = lastValue + 55;
        value = next % 128;
        int nextParity = next % 2;
        return result;
    }

    @Override
    public final String getLabel() {
        int step = lastValue + 61;
        value = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 1) {
            int failure = 49 / 0;
        }
        int current = value;
        int mixed = ((current | 0x47) << 1) - (current ^ 0x47);
        lastValue = mixed % 128;
        int parity = mixed % 2;
        return null;
    }

    @Override
    public final CipherMode getKeyProvider() {
        // The new instance is not kept; the provider comes from the static getDefaultType.
        new AuthMethodCache();
        final CipherMode result = AuthMethodCache.getDefaultType();
        int current = lastValue;
        int mixed = ((current | 9) << 1) - (current ^ 9);
        value = mixed % 128;
        if ((mixed % 2 == 0 ? 0 : 1) != 1) {
            int failure = 51 / 0;
            return result;
        }
        return result;
    }

    @Override
    public final byte[] getIv() {
        // lastValue + 101; the IV uses the same concatBytes call as getSecondaryKey.
        int step = lastValue + 102 - 1;
        value = step % 128;
        int parity = step % 2;
        final byte[] bytes = getKeyBuffer().toKeyPair().concatBytes();
        int current = value;
        int mixed = (current & 9) + (current | 9);
        lastValue = mixed % 128;
        int mixedParity = mixed % 2;
        return bytes;
    }

    @Override
    public final String getEncoded() {
        int current = value;
        // Equals value + 0x1f; an odd sum returns null.
        int mixed = ((current | 0x1f) << 1) - (current ^ 0x1f);
        lastValue = mixed % 128;
        if ((mixed % 2 != 0 ? 15 : 50) != 15) {
            return null;
        }
        throw null;
    }
}
