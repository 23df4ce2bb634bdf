package app.session2;

import android.content.Context;

/**
 * The wallet session's state: the session the server gave, kept on the device, and whether the
 * customer's credentials were checked lately (cleared again by {@link ResetTask} or when the
 * wallet locks or resets).
 */
public final class SessionStore {
    public static boolean unlocked;

    public static void resetFlag() {
        unlocked = false;
    }

    /**
     * Keeps the session the server gave, to send with the next operations; a null session
     * leaves the stored one.
     */
    public static void saveSession(Context context, String session) {
        if (session != null) {
            context.getSharedPreferences("wallet_session", Context.MODE_PRIVATE).edit().putString("session", session).commit();
        }
    }

    /**
     * Keeps the session's status; with keepExisting a status already kept stays. True when the
     * status was written.
     */
    public static boolean loadSession(Context context, ConfigSource status, boolean keepExisting) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("wallet_session", Context.MODE_PRIVATE);
        if (keepExisting && preferences.contains("status")) {
            return false;
        }
        return preferences.edit().putString("status", status.name()).commit();
    }

    /**
     * The session's kept status, EMPTY when none is kept.
     */
    public static ConfigSource loadSession(Context context) {
        String status = context.getSharedPreferences("wallet_session", Context.MODE_PRIVATE).getString("status", null);
        return status == null ? ConfigSource.EMPTY : ConfigSource.valueOf(status);
    }
}
