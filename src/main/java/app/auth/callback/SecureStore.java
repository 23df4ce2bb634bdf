/*
 * Stores and hands back a byte payload; reset and retrieve may fail with StorageException, the
 * rest report readiness.
 */
package app.auth.callback;

import android.content.Context;

public interface SecureStore {
    void store(byte[] data);

    void reset() throws StorageException;

    byte[] retrieve(Context context) throws StorageException;

    boolean isProvisioned();

    boolean isEnabled(Context context);

    boolean isSupported(Context context);
}
