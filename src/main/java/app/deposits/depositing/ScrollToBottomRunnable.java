/*
 * Deferred task that calls fullScroll with View.FOCUS_RIGHT on the fragment's scrollView. It reads
 * the binding when run, not when built.
 */
package app.deposits.depositing;

import android.view.View;

public final class ScrollToBottomRunnable implements Runnable
{

    @Override
    public final void run()
    {
        this.fragment.mainBinding.scrollView.fullScroll(View.FOCUS_RIGHT);
    }

    public ScrollToBottomRunnable(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
