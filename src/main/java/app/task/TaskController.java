package app.task;

import android.content.Context;

import app.error.WalletCore;
import app.request3.ClientConfig;
import app.request3.PageLoader;

/**
 * A wallet operation run in the background: its worker does the work, and the outcome lands in
 * the operation's result before the worker reports it to the callback.
 *
 * @param <C> the callback told of the outcome
 */
public abstract class TaskController<C> {
    public final Context context;
    public final C callback;
    public final WalletCore settings;
    public PageLoader result;
    public volatile boolean cancelled;

    public TaskController(Context context, C callback, WalletCore settings, ClientConfig kind) {
        this.context = context;
        this.callback = callback;
        this.settings = settings;
        this.result = new PageLoader(kind);
    }

    /**
     * Makes the worker that runs this operation.
     */
    public abstract BaseAsyncTask initialize();

    public final Context getContext() {
        return context;
    }

    public final C getCallback() {
        return callback;
    }

    public final WalletCore getSettings() {
        return settings;
    }

    public final PageLoader getResult() {
        return result;
    }

    public final void setResult(PageLoader result) {
        this.result = result;
    }

    /**
     * Cancels the operation: once cancelled, its worker tells the callback nothing.
     */
    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * Runs the operation on a worker thread.
     */
    public final void start() {
        new Thread(initialize()).start();
    }
}
