/*
 * Request variant without key material: every key getter, the label, the IV and the encoded form
 * produce null, and getKeyProvider yields CipherMode.FIRST. Besides that, each method only steps
 * the static counter and lastResult fields shared by all instances.
 */
package app.session5;

import app.auth.CipherMode;

import java.util.Date;

public final class PrimarySeed extends ActionRequest {
    @Override
    public final byte[] getPrimaryKey() {
        int current = counter;
        int mixed = (current ^ 0x37) + ((current & 0x37) << 1);
        lastResult = mixed % 128;
        int parity = mixed % 2;
        int next = counter + 47;
        lastResult = next % 128;
        int nextParity = next % 2;
        return null;
    }

    public static int counter = 1;
    public static int lastResult;

    public PrimarySeed(ActionRequest.IssuerSource issuerSource, Date date) {
        super(issuerSource, date);
    }

    @Override
    public final byte[] getSecondaryKey() {
        int current = lastResult;
        // Equals lastResult + 0x4b, written to counter.
        int mixed = ((current | 0x4b) << 1) - (current ^ 0x4b);
        counter = mixed % 128;
        if ((mixed % 2 == 0 ? 8 : 21) == 21) {
            int previous = lastResult;
            int next = (previous ^ 0x19) + ((previous & 0x19) << 1);
            counter = next % 128;
            int parity = next % 2;
            return null;
        }
        throw null;
    }

    @Override
    public final String getLabel() {
        int current = counter;
        // (c & 0x6f) + (c | 0x6f) equals c + 0x6f; counter 1 gives 112.
        int mixed = (current & 0x6f) + (current | 0x6f);
        lastResult = mixed % 128;
        int parity = mixed % 2;
        // This reads the lastResult stored just above, so the order of the two steps matters.
        int next = lastResult + 86 - 1;
        counter = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    public final CipherMode getKeyProvider() {
        int current = counter;
        // Equals counter + 0x75; the provider is FIRST on either branch.
        int mixed = (current ^ 0x75) + ((current & 0x75) << 1);
        lastResult = mixed % 128;
        CipherMode cipherMode;
        if ((mixed % 2 != 0 ? 0 : 1) != 0) {
            cipherMode = CipherMode.FIRST;
        } else {
            cipherMode = CipherMode.FIRST;
            int failure = 68 / 0;
        }
        int previous = lastResult;
        // Equals lastResult + 0x55, written to counter.
        int next = (previous ^ 0x55) + ((previous & 0x55) << 1);
        counter = next % 128;
        int parity = next % 2;
        return cipherMode;
    }

    @Override
    public final byte[] getIv() {
        int step = lastResult + 67;
        counter = step % 128;
        if ((step % 2 == 0 ? 47 : 8) == 47) {
            int probe = ((Object[]) null).length;
        }
        int next = lastResult + 124 - 1;
        counter = next % 128;
        if ((next % 2 == 0 ? 86 : 92) != 86) {
            return null;
        }
        int failure = 32 / 0;
        return null;
    }

    @Override
    public final String getEncoded() {
        int step = lastResult + 46 - 1;
        counter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            int probe = ((Object[]) null).length;
        }
        int previous = lastResult;
        // Equals lastResult + 9, written to counter.
        int next = (previous ^ 9) + ((previous & 9) << 1);
        counter = next % 128;
        int parity = next % 2;
        return null;
    }
}
