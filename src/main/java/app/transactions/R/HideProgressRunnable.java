/*
 * Runnable that hides the progress bar of the activity reached through a
 * TransactionsResultHandler's outer field, and does nothing more.
 */
package app.transactions.R;

import com.evnenix.ui.transactions.TransactionsActivity;

public class HideProgressRunnable implements Runnable
{
    public final TransactionsActivity.TransactionsResultHandler task;

    public HideProgressRunnable(TransactionsActivity.TransactionsResultHandler task) {
        this.task = task;
    }

    public void run() {
        task.outer.setProgressBarVisibile(false);
    }
}
