/*
 * Runs tasks on an Android Handler: each Runnable is posted to the handler's queue and runs later
 * on that handler's Looper thread, never inline on the caller's thread. The boolean from post is
 * ignored, so a task refused by an exiting looper is dropped without notice.
 */
package app.biometric;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public static int executorIndex;
    public Handler handler;

    public HandlerExecutor(Handler instance) {
        this.handler = instance;
    }

    @Override
    public final void execute(Runnable r) {
        int index = executorIndex;
        int hash = (index ^ 0x67) + ((index & 0x67) << 1);
        int next = hash % 128;
        if ((hash % 2 == 0 ? 69 : 96) != 69) {
            this.handler.post(r);
            return;
        }
        this.handler.post(r);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
