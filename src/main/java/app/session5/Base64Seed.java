/*
 * Holds a second KeyBuffer and its own copy of a byte array on top of the inherited KeyBuffer. The
 * key and IV getters read bytes from the inherited buffer through toKeyPair. getLabel
 * Base64-encodes the head bytes of the second buffer, and getEncoded Base64-encodes the stored
 * array. Each getter also steps the static lastValue and value counters, which every instance of
 * this class shares.
 */
package app.session5;

import android.util.Base64;

import app.auth.AuthMethodCache;
import app.auth.CipherMode;

import java.util.Arrays;
import java.util.Date;

public final class Base64Seed extends SeedHolder {

    public static int lastValue;
    public static int value = 1;
    public byte[] data;
    public KeyBuffer keyBuffer2;

    public Base64Seed(ActionRequest.IssuerSource issuerSource, Date date, KeyBuffer keyBuffer, KeyBuffer keyBuffer2, byte[] data) {
        super(issuerSource, date, keyBuffer);
        this.keyBuffer2 = keyBuffer2;
        // The array is copied, so later changes to the caller's array do not reach this instance;
        // a null array makes Arrays.copyOf throw NullPointerException.
        this.data = Arrays.copyOf(data, data.length);
    }

    @Override
    public final byte[] getPrimaryKey() {
        int current = lastValue;
        // XOR plus shifted AND is an addition, so this is lastValue + 0x39; for example, lastValue
        // 0 gives 57.
        int mixed = (current ^ 0x39) + ((current & 0x39) << 1);
        value = mixed % 128;
        int parity = mixed % 2;
        // Each toKeyPair call replaces the KeyBuffer's arrays with fresh copies and zeroes the old
        // ones, so the bytes come from the current copies.
        final byte[] result = getKeyBuffer().toKeyPair().xorHead();
        int previous = lastValue;
        // ((p | 0x53) << 1) - (p ^ 0x53) equals p + 0x53, so lastValue 0 stores 83 in value.
        int next = ((previous | 0x53) << 1) - (previous ^ 0x53);
        value = next % 128;
        int nextParity = next % 2;
        return result;
    }

    @Override
    public final byte[] getSecondaryKey() {
        int step = value + 70 - 1;
        lastValue = step % 128;
        byte[] result;
        // Both branches read the same concatenated bytes from the inherited buffer.
        if ((step % 2 != 0 ? 18 : 68) != 68) {
            result = getKeyBuffer().toKeyPair().concatBytes();
            int failure = 39 / 0;
        } else {
            result = getKeyBuffer().toKeyPair().concatBytes();
        }
        int next = value + 26 - 1;
        lastValue = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String getLabel() {
        int step = lastValue + 33;
        value = step % 128;
        // Flag 10 combines Base64.NO_WRAP and Base64.URL_SAFE and is chosen when step is odd; the
        // encoded bytes are always the second buffer's head.
        final String result = (step % 2 == 0 ? 46 : 14) != 46 ? Base64.encodeToString(keyBuffer2.toKeyPair().xorHead(), 10)
                : Base64.encodeToString(keyBuffer2.toKeyPair().xorHead(), 46);
        int next = value + 123;
        lastValue = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            return result;
        }
        throw null;
    }

    @Override
    public final CipherMode getKeyProvider() {
        new AuthMethodCache();
        final CipherMode result = AuthMethodCache.getDefaultType();
        int step = lastValue + 75;
        value = step % 128;
        if ((step % 2 == 0 ? 11 : 77) != 77) {
            int probe = ((Object[]) null).length;
            return result;
        }
        return result;
    }

    @Override
    public final byte[] getIv() {
        int current = lastValue;
        // Same add-by-identity form: lastValue + 0x63.
        int mixed = ((current | 0x63) << 1) - (current ^ 0x63);
        value = mixed % 128;
        byte[] result;
        if ((mixed % 2 == 0 ? 39 : 86) != 86) {
            result = getKeyBuffer().toKeyPair().concatBytes();
            int failure = 90 / 0;
        } else {
            result = getKeyBuffer().toKeyPair().concatBytes();
        }
        int previous = lastValue;
        int next = (previous & 0xd) + (previous | 0xd);
        value = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            int failure = 48 / 0;
            return result;
        }
        return result;
    }

    @Override
    public final String getEncoded() {
        int current = lastValue;
        // Equals lastValue + 0x47; its parity only picks which null check runs.
        int mixed = (current ^ 0x47) + ((current & 0x47) << 1);
        value = mixed % 128;
        int branch = mixed % 2 == 0 ? 25 : 50;
        if (branch != 25) {
            // With no stored data there is nothing to encode, so null is returned.
            if (this.data == null) {
                int step = value + 55;
                lastValue = step % 128;
                int parity = step % 2;
                return null;
            }
        } else {
            byte[] currentData = this.data;
            int probe = ((Object[]) null).length;
            if (currentData == null) {
                int step = value + 55;
                lastValue = step % 128;
                int parity = step % 2;
                return null;
            }
        }
        int previous = value;
        int next = (previous ^ 0x21) + ((previous & 0x21) << 1);
        lastValue = next % 128;
        int nextParity = next % 2;
        // Flag 10 gives the URL-safe alphabet with no line breaks.
        return Base64.encodeToString(this.data, 10);
    }
}
