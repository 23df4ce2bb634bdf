/*
 * Sets the progress bar visibility on the given activity.
 * QuatevikTransactionsFragment.showProgress posts it to the activity's UI thread.
 */
package app.quatevik.transactions;

import app.ui.base.BaseActivity;

public class SetProgressBarTask implements Runnable {

                    public final BaseActivity activity;
                    public final boolean visible;

                    public SetProgressBarTask(QuatevikTransactionsFragment fragment, BaseActivity activity, boolean visible) {
                        this.activity = activity;
                        this.visible = visible;
                    }

                    @Override
                    public void run() {
                        // The visibility is applied on the activity saved in the constructor, not
                        // on the fragment.
                        activity.setProgressBarVisibile(visible);
                    }
                }
