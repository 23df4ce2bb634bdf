/*
 * Runnable that, on the activity reached through a LastDataHandler's outer field, first hides the
 * progress bar and then shows the transactions fragment.
 */
package app.transactions.R;

import com.evnenix.ui.transactions.TransactionsActivity;

public class HideProgressAndRefreshRunnable implements Runnable
{
    public final TransactionsActivity.LastDataHandler task;

    public HideProgressAndRefreshRunnable(TransactionsActivity.LastDataHandler task) {
        this.task = task;
    }

    public void run() {
        task.outer.setProgressBarVisibile(false);
        TransactionsActivity.showTransactionsFragment(task.outer);
    }
}
