/*
 * Timer task that runs when an AckTimer's delay expires: unless the ack already arrived, it logs,
 * cancels the timer and invokes the timer's wrapped callback with the single argument "No Ack".
 */
package app.connection;

import java.util.TimerTask;

import ocrcore.common.logging.AppLogger;
import nornemex.ocr.common.SNUtils;

public class AckTimeoutTask extends TimerTask {

    public final AckTimer owner;

    @Override
    public void run() {
        AckTimer owner = this.owner;
        Object[] args = new Object[]{"No Ack"};
        if (!owner.acknowledged) {
            AppLogger.INSTANCE.log(AckTimer.TAG, SNUtils.getCallerMethodName(), "Ack timeout reached");
            owner.cancel();
            owner.callback.call(args);
        }
    }

    public AckTimeoutTask(AckTimer owner) {
        this.owner = owner;
    }
}
