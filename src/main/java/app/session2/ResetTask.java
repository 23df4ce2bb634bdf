package app.session2;

/**
 * Posted when the credentials were checked: clears the flag again once its delay has passed.
 */
public final class ResetTask implements Runnable {
    @Override
    public final void run() {
        SessionStore.resetFlag();
    }
}
