package app.session2;

/**
 * The wallet session's state kept for the process: whether the customer's credentials were
 * checked lately (cleared again by {@link ResetTask} or when the wallet locks or resets).
 */
public final class SessionStore {
    public static boolean unlocked;

    public static void resetFlag() {
        unlocked = false;
    }
}
