package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class PendingTaskRunnable implements Runnable {
    /**
     * Creates a runnable for the given task.
     *
     * @param task data passed on when run
     */
    public PendingTaskRunnable(DelayedDialogTask task) {
        this.task = task;
    }

    /**
     * Creates a runnable that hides the keyboard the given view (the dialog's confirm button) was
     * typed into.
     */
    public PendingTaskRunnable(SecondStepFragment fragment, View view) {
        this.task = null;
        this.view = view;
    }

    public final DelayedDialogTask task;
    public View view;

    @Override
    public void run() {
        if (task == null) {
            InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return;
        }
        SecondStepFragment.animateTitleAndDismiss(
                task.host, task.dialog, task.callback);
    }
}
