/*
 * Counts down a buffer period and, if it runs to the end, aborts the session through the owning
 * SocketClient's listener. BufferTimerStarter creates and starts it and stores it as the client's
 * timeout timer.
 */
package app.connection;

import android.os.CountDownTimer;

import app.annotation.SessionCallback;
import nornemex.control.models.SNHybridOCRAbortReason;

public class BufferCountDownTimer extends CountDownTimer {

    public final BufferTimerStarter owner;


    public BufferCountDownTimer(BufferTimerStarter owner, long millisUntilFinished, long countDownInterval) {
        super(millisUntilFinished, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * With no listener set, expiry does nothing. Otherwise it reports CannotOpenCamera with the
     * description "Buffer timeout". onTick is empty, so only expiry has any effect.
     */
    @Override
    public void onFinish() {

        if (SocketClient.getListener(owner.owner) != null) {

            SessionCallback listener = (SessionCallback) SocketClient.getListener(owner.owner);
            SNHybridOCRAbortReason reason =
                    SNHybridOCRAbortReason.CannotOpenCamera;

            listener.onAbort(reason, null, "Buffer timeout");
        }
    }
}
