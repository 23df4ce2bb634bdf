/*
 * Lets a blocking caller wait for an asynchronous ResultListener. Both callbacks count down the
 * shared latch, but only onComplete sets the shared flag, so the waiter sees true only after
 * success.
 */
package app.auth;

import app.callback.ResultListener;
import protocol.state.CallbackStatus;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LatchCallback implements ResultListener {

    public CountDownLatch latch;

    public AtomicBoolean succeeded;

    public LatchCallback(AtomicBoolean success, CountDownLatch countDownLatch) {
        this.succeeded = success;
        this.latch = countDownLatch;
    }

    @Override
    public final void onComplete(CipherMode mode) {
        this.succeeded.set(true);
        this.latch.countDown();
    }

    @Override
    public final void onFailure(CipherMode mode, CallbackStatus callbackStatus) {
        this.latch.countDown();
    }
}
