package app.crypto;

import android.content.Context;

import app.crypto3.ScmCipher;

/**
 * The wallet's cipher for what it keeps on the device (the rows of its transactions store).
 * Written from its callers (the first commit lacks it): a guess from its neighbours, which keep
 * their stored values through the secure module's text cipher, so it does the same.
 */
public final class LocalCipher {
    public final ScmCipher cipher;

    public LocalCipher(Context context) {
        this.cipher = new ScmCipher(context);
    }

    public final String encrypt(String text) {
        return cipher.fetchText(text);
    }

    public final String decrypt(String text) {
        return cipher.decryptText(text);
    }
}
