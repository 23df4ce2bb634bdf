package app.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import lib.text.cipher.CharCipher;

import java.io.IOException;
import java.util.Objects;

/**
 * Fetches the instance ID token and keeps the copy cached by {@link PrefStore} up to date.
 */
public final class TokenFetcher {

    public static long keyMask = -7171083507001872135L;
    public static int intMask;
    public static char charMask;

    public final boolean isTokenChanged(final Context context) {
        final String savedToken = PrefStore.getStoredToken(context);
        return savedToken != null && !Objects.equals(savedToken, fetchToken(context));
    }

    @SuppressLint("ApplySharedPref")
    public final String fetchToken(final Context context) {
        final String token;
        try {
            token = FirebaseInstanceId.getInstance(client)
                    .getToken(senderId, decryptString('\uf2e8', 1383826568, "", "", "").intern());
        } catch (final IOException ignored) {
            return null;
        }

        if (token != null) {
            final SharedPreferences.Editor editor = context.getSharedPreferences(
                    PrefStore.decodeString(new int[]{}, 47).intern(), Context.MODE_PRIVATE).edit();
            final String key = PrefStore.decodeString(new int[]{}, 4);
            editor.putString(key.intern(), token).commit();
            PrefStore.cachedToken = token;
        }
        return token;
    }

    public final String senderId;
    public final FirebaseApp client;

    public TokenFetcher(final Context context) {
        decryptString('\u0000', 0, "", "", "").intern();
        decryptString('\ud202', -2028722882, "", "", "").intern();
        final FirebaseApp app = IdentityLoader.loadIdentity(context,
                decryptString('\u0000', 0, "", "", "").intern(),
                decryptString('\ud202', -2028722882, "", "", "").intern());
        senderId = decryptString('\u0000', 0, "", "", "").intern();
        client = app;
    }

    // XORs each char of data with a keystream advanced from the two state strings.
    public static String decryptString(
        final char seed,
        final int offset,
        final String data,
        final String shiftKey,
        final String stateKey
    ) {
        final char[] stateChars = (stateKey == null) ? null : stateKey.toCharArray();
        final char[] shiftChars = (shiftKey == null) ? null : shiftKey.toCharArray();
        final char[] source = (data == null) ? null : data.toCharArray();

        final char[] state = stateChars.clone();
        final char[] shift = shiftChars.clone();
        state[0] = (char) (seed ^ state[0]);
        shift[2] += (char) offset;

        final int length = source.length;
        final char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            CharCipher.stepState(state, shift, i);
            out[i] = (char) (int) (source[i] ^ state[(i + 3) % 4] ^ keyMask ^ intMask ^ charMask);
        }
        return new String(out);
    }
}
