package app.task;

import app.request3.PageLoader;

/**
 * The worker of a {@link TaskController}: it does the operation's work, then hands the result
 * to {@link #handleResult} when nothing went wrong and to {@link #handleError} otherwise.
 *
 * @param <T> the operation
 */
public abstract class BaseAsyncTask<T extends TaskController<?>> implements Runnable {
    public final T taskHolder;

    public BaseAsyncTask(T taskHolder) {
        this.taskHolder = taskHolder;
    }

    /**
     * The form the compiled callers use; the flag only tells the constructors apart.
     */
    public BaseAsyncTask(T taskHolder, boolean marker) {
        this(taskHolder);
    }

    public final T getTaskHolder() {
        return taskHolder;
    }

    /**
     * Called before the work starts.
     */
    public void startTask() {
    }

    /**
     * Does the work; a failure sets the operation's result status.
     */
    public abstract void prepare();

    public abstract void handleResult(PageLoader result);

    public abstract void handleError(PageLoader result);

    @Override
    public final void run() {
        startTask();
        prepare();
        PageLoader result = taskHolder.getResult();
        if (taskHolder.cancelled) {
            return;
        }
        if (result.isSuccessful()) {
            handleResult(result);
        } else {
            handleError(result);
        }
    }
}
