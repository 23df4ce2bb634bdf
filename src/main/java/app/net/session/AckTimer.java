/*
 * Gives a socket ack callback a deadline: the callback is wrapped so only the first of the real
 * ack or the timeout reaches it, and a new Timer fires AckTimeoutTask after timeoutMillis.
 */
package app.net.session;

import java.util.Timer;

public class AckTimer {

    public static final String TAG = "q.b.a.a.c";
    public io.socket.client.Ack callback;
    public boolean acked = false;
    public Timer timer;
    /**
     * Read once in the constructor, so changing it afterwards does not move the deadline already
     * scheduled.
     */
    public long timeoutMillis = 500;

    public AckTimer(io.socket.client.Ack callback) {
        this.callback = new AckOnceCallback(this, callback);

        timer = new Timer();
        timer.schedule(new AckTimeoutTask(this), timeoutMillis);
    }

    public static boolean isAcked(AckTimer a) {
        return a.acked;
    }

    public static boolean setAcked(AckTimer a, boolean acked) {
        return a.acked = acked;
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
