/*
 * Arms a one-shot Timer on construction and wraps the caller's Ack in a TimeoutCallback, so the
 * caller hears at most once: either the real acknowledgement or "No Ack" after the delay. The
 * acknowledged flag, which AckTimeoutTask and TimeoutCallback share, decides which of the two gets
 * through.
 */
package app.connection;

import io.socket.client.Ack;

import java.util.Timer;

public class AckTimer {
    public static final String TAG = "p.b.b.a.c";
    public long delayMillis;
    public Timer timer;
    public boolean acknowledged = false;

    public Ack callback;

    public AckTimer(long delay, Ack callback) {
        // Timer.schedule rejects negative delays, so any value that is not positive is clamped to
        // 1 ms.
        if (delay <= 0) {
            delay = 1;
        }
        this.delayMillis = delay;
        this.callback = new TimeoutCallback(this, callback);
        this.timer = new Timer();
        this.timer.schedule(new AckTimeoutTask(this), this.delayMillis);
    }

    public AckTimer(Ack callback) {
        this.delayMillis = 10000;
        this.callback = new TimeoutCallback(this, callback);
        this.timer = new Timer();
        this.timer.schedule(new AckTimeoutTask(this), this.delayMillis);
    }

    public void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public static boolean isAcknowledged(AckTimer ackTimer) {
        return ackTimer.acknowledged;
    }

    public static boolean setAcknowledged(AckTimer ackTimer, boolean value) {
        ackTimer.acknowledged = value;
        return value;
    }
}
