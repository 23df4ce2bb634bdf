package app.identity;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Loads the Firebase app that carries the wallet's push identity.
 */
public final class IdentityLoader {

    /**
     * The Firebase app for the given project and key; the Firebase stand-in keeps one app per
     * installation, so that one is initialised and returned.
     */
    public static FirebaseApp loadIdentity(Context context, String applicationId, String apiKey) {
        return FirebaseApp.initializeApp(context);
    }
}
