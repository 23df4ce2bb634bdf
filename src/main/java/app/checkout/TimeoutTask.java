package app.checkout;

import android.content.Context;

import java.util.TimerTask;

/**
 * Ends a checkout transaction that was not completed in time.
 */
public final class TimeoutTask extends TimerTask {
    public final CheckoutManager manager;
    public final Context context;

    public TimeoutTask(CheckoutManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        this.manager.timeoutTimer = null;
        this.manager.resetTransaction(this.context, true);
    }
}
