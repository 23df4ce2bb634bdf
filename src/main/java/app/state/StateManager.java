package app.state;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * The device's lock-screen state, which contactless payments need: 1 when a secure lock (PIN,
 * pattern, password) is set, 0 when not. The state is read once and kept until a refresh is
 * asked for.
 */
public final class StateManager {
    public static StateManager instance;
    public Integer state;

    public static StateManager getInstance() {
        if (instance == null) {
            instance = new StateManager();
        }
        return instance;
    }

    public final synchronized int getState(Context context, boolean refresh) {
        if (state == null || refresh) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            state = keyguardManager != null && keyguardManager.isDeviceSecure() ? 1 : 0;
        }
        return state;
    }
}
