package app.connection;

public class TimeoutCallback implements f.a.b.a_2 {

    public final AckTimer timeout;
    public final f.a.b.a_2 callback;

    /**
     * Called for a real ack or for the timeout. It cancels the timer, then forwards args only if
     * no earlier call already did.
     */
    @Override
    public void a(final Object... args) {
        if (this.timeout.timer != null) {
            this.timeout.timer.cancel();
        }
        if (this.callback != null && !AckTimer.isAcknowledged(this.timeout)) {
            AckTimer.setAcknowledged(this.timeout, true);
            this.callback.a(args);
        }
    }

    public TimeoutCallback(AckTimer timeout, f.a.b.a_2 func) {
        this.timeout = timeout;
        this.callback = func;
    }
}
