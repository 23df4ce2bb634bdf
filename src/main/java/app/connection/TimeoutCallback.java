/*
 * Ack wrapper shared with AckTimer: the first delivery, whether a real ack or the timeout, cancels
 * the timer, marks it acknowledged and forwards the arguments, and later deliveries are dropped. A
 * null inner callback receives nothing.
 */
package app.connection;

import io.socket.client.Ack;

public class TimeoutCallback implements Ack {

    public final AckTimer timeout;
    public final Ack callback;

    @Override
    public void call(final Object... args) {
        if (this.timeout.timer != null) {
            this.timeout.timer.cancel();
        }
        if (this.callback != null && !AckTimer.isAcknowledged(this.timeout)) {
            AckTimer.setAcknowledged(this.timeout, true);
            this.callback.call(args);
        }
    }

    public TimeoutCallback(AckTimer timeout, Ack func) {
        this.timeout = timeout;
        this.callback = func;
    }
}
