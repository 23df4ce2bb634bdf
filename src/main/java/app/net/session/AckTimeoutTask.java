/*
 * Runs on the timer thread when the ack timeout expires; if no ack has arrived, it logs, stops the
 * timer and calls the wrapped callback with the single argument No Ack.
 */
package app.net.session;

import java.util.TimerTask;

import livenesssdk.core.common.Logger;

import sydedor.core.common.SNUtils;

public class AckTimeoutTask extends TimerTask {
    public final AckTimer owner;

    public AckTimeoutTask(AckTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Object[] args = {"No Ack"};
        if (!owner.acked) {
            Logger.debug(AckTimer.TAG, SNUtils.getCallerMethodName(), "Ack timeout reached");
            owner.cancelTimer();
            owner.callback.call(args);
        }
    }
}
