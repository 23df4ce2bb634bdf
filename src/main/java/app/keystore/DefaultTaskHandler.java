package app.keystore;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a wallet session task's reports on the main thread.
 */
public final class DefaultTaskHandler extends Handler {
    public DefaultTaskHandler() {
        super(Looper.getMainLooper());
    }
}
