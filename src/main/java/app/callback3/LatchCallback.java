package app.callback3;

import app.callback2.ResultListener;
import app.error.WalletCore;
import app.keystore.OnboardingController;
import app.prompt.state.CredentialsRequest;
import app.request3.PageLoader;
import protocol.state.CallbackStatus;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for the wallet session a sync opened: once it ends, however it ends, the session
 * manager is released and the waiting sync goes on.
 */
public final class LatchCallback implements ResultListener {
    public final SyncManager.CallbackHolder holder;
    public final CountDownLatch latch;

    public LatchCallback(SyncManager.CallbackHolder holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }

    @Override
    public final void onComplete(CredentialsRequest request, CallbackStatus status, PageLoader loader) {
        finish();
    }

    @Override
    public final void onError(OnboardingController controller) {
        if (this.holder.getCallback() != null) {
            this.holder.getCallback().attachSession(controller);
        }
    }

    @Override
    public final void onUpdate(WalletCore repository, PageLoader loader) {
        finish();
    }

    @Override
    public final void onCancel(PageLoader loader) {
        finish();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }

    private void finish() {
        if (this.holder.getCallback() != null) {
            this.holder.getCallback().release();
        }
        this.latch.countDown();
    }
}
