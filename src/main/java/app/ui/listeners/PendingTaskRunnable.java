package app.ui.listeners;

public class PendingTaskRunnable implements Runnable {
    /**
     * Creates a runnable for the given task.
     *
     * @param task data passed on when run
     */
    public PendingTaskRunnable(DelayedDialogTask task) {
        this.task = task;
    }

    public final DelayedDialogTask task;

    @Override
    public void run() {
        SecondStepFragment.animateTitleAndDismiss(
                task.host, task.dialog, task.callback);
    }
}
