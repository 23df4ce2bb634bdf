package app.integrity;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings3.DecodeException;

import java.util.UUID;

/**
 * The installation's token: made once, kept in the app's preferences, put in the device report
 * and in the header of every report request.
 */
public final class IntegrityChecker {
    public static final String PREFERENCES = "integrity";
    public static final String TOKEN_KEY = "installation_token";
    public static String headerToken;
    public final Context context;

    public IntegrityChecker(Context context) {
        this.context = context;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(TOKEN_KEY, token).apply();
        }
        headerToken = token;
    }

    public final String fetchToken() {
        return headerToken;
    }

    // The token of the last checker made; without one there is nothing to sign the request with.
    public static String getHeaderToken() throws DecodeException {
        if (headerToken == null) {
            throw new DecodeException("No installation token");
        }
        return headerToken;
    }

    // The literals this class keeps hidden are not in the tree; decoding nothing, this gives the
    // data as it is.
    public static String decodeString(char seed, int keyOffset, String data, String keyText, String stateText) {
        return data;
    }
}
