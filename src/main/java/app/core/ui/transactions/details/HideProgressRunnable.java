/*
 * Hides the given activity's progress bar; CheckDetailsHandler runs it on the UI thread when no
 * cheques come back.
 */
package app.core.ui.transactions.details;

import app.ui.base.BaseActivity;

public class HideProgressRunnable implements Runnable{
    public final BaseActivity activity;
    public HideProgressRunnable(ChequeLoader.CheckDetailsHandler checkDetailsHandler, BaseActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.setProgressBarVisibile(false);
    }
}
