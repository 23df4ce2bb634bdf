/*
 * Reads and writes one user's preferences in a file whose name is the username with the prefix
 * user., copying from a file named by the bare username when the new file is empty. Data for each
 * authentication method is kept under keys built from auth.key., the method name, and a suffix for
 * either the encryption alias or the salt. The salt is stored as Base64 text and decoded with
 * NO_WRAP on read.
 */
package com.ts.common.internal.core.storage;

import android.content.Context;
import android.util.Base64;

import com.ts.common.api.core.common.PreferencesStorage;
import com.ts.common.internal.core.web.data.controlflow.authentication.AuthenticationMethodType;

/**
 * Helper class to wrap user-specific context.
 *
 * <p>Stored preferences include:
 * <ul>
 *     <li>"bound"
 *     <li>"device_id"
 *     <li>Per-authentication method data.
 * </ul>
 */
@Deprecated
public class LegacyPreferencesUserStorageService extends PreferencesStorage {

    public static final String PREFS_USER_FILE_NAME_PREFIX = "user.";
    public static final String PREF_EYEAUTH_PUB_KEY = ".pref.eyeauth.pub_key";

    public static final String PREF_NAME_BOUND = "bound";
    public static final String PREF_NAME_DEVICE_ID = "device_id";

    public static final String PREF_FINGER_AUTH_ALIAS = ".pref.finger.signature_alias";

    public static final String AUTH_KEY_PREFIX = "auth.key.";
    public static final String PREF_AUTH_DATA_ENC_ALIAS = ".enc_alias";
    public static final String PREF_AUTH_DATA_SALT_POSTFIX = ".salt";

    public final String mUsername;


    public LegacyPreferencesUserStorageService(Context context, String username) {
        // For the username alice, this opens the file user.alice.
        super(context, PREFS_USER_FILE_NAME_PREFIX + username);

        // Falls back to the file named by the bare username, the same name that the global
        // service's legacy scan opens.
        if(isEmpty()) {
            migrate(username);
        }

        mUsername = username;
    }

    public static String getEncAliasPrefName(AuthenticationMethodType authenticationMethodType) {
        // E.g. a method whose methodName is pin gives the key auth.key.pin.enc_alias.
        return AUTH_KEY_PREFIX + authenticationMethodType.methodName() + PREF_AUTH_DATA_ENC_ALIAS;
    }

    public static String getSaltPrefName(AuthenticationMethodType authenticationMethodType) {
        // Same scheme with the .salt suffix, e.g. auth.key.pin.salt.
        return AUTH_KEY_PREFIX + authenticationMethodType.methodName() + PREF_AUTH_DATA_SALT_POSTFIX;
    }

    public String getUser() {
        return mUsername;
    }

    public void setEyeAuthPublicKey(String publicKeyEnc64) {
        setStringPref(PREF_EYEAUTH_PUB_KEY, publicKeyEnc64);
    }

    public boolean isBound() {
        return getBoolPref(PREF_NAME_BOUND);
    }

    public String getEyeAuthPublicKey() {
        return getStringPref(PREF_EYEAUTH_PUB_KEY);
    }

    public String getDeviceId() {
        return getStringPref(PREF_NAME_DEVICE_ID);
    }

    public String getFingerprintSignatureAlias() {
        return getStringPref(PREF_FINGER_AUTH_ALIAS);
    }

    public String getEncAlias(AuthenticationMethodType authenticationMethodType) {
        return getStringPref(getEncAliasPrefName(authenticationMethodType));
    }

    public byte[] getStoredSalt(AuthenticationMethodType authenticationMethodType) {
        // Expects a stored salt, so call hasAuthData first.
        return Base64.decode(getStringPref(getSaltPrefName(authenticationMethodType)),
                Base64.NO_WRAP);
    }

    /**
     * Checks if authentication method has a stored encryption alias and salt.
     *
     * @param authenticationMethodType
     *         Authentication method to check
     *
     * @return {@code true} if authentication has stored data, {@code false} otherwise.
     */
    public boolean hasAuthData(AuthenticationMethodType authenticationMethodType) {
        String encAlias = getStringPref(getEncAliasPrefName(authenticationMethodType));
        String encSalt = getStringPref(getSaltPrefName(authenticationMethodType));
        // Both parts must be present; an alias with no salt counts as no data.
        return encAlias != null && encSalt != null;
    }

    public void clearAll() {
        clearAllPrefs();
    }
}
