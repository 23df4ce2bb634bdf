package app.wallet.ops;

import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.task.BaseAsyncTask;
import app.task.TaskController;

/**
 * The worker of a wallet operation: it does the operation's work, then tells the operation's
 * callback how it went.
 */
public final class OperationWorker<T extends TaskController<?>> extends BaseAsyncTask<T> {
    public final Runnable work;
    public final Runnable done;
    public final ResultSink failed;

    public interface ResultSink {
        void accept(PageLoader result);
    }

    public OperationWorker(T operation, Runnable work, Runnable done, ResultSink failed) {
        super(operation);
        this.work = work;
        this.done = done;
        this.failed = failed;
    }

    /**
     * The work of an operation that only the wallet server can make and for which the code holds
     * no request: the server could not be reached, or the wallet is not ready.
     */
    public static void serverOnly(TaskController<?> operation) {
        operation.getResult().setStatus(operation.getSettings().isReady() ? ResultStatus.NETWORK_NOT_AVAILABLE : ResultStatus.NOT_READY);
    }

    @Override
    public final void prepare() {
        this.work.run();
    }

    @Override
    public final void handleResult(PageLoader result) {
        this.done.run();
    }

    @Override
    public final void handleError(PageLoader result) {
        this.failed.accept(result);
    }
}
