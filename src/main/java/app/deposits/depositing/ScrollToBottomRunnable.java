package app.deposits.depositing;

public final class ScrollToBottomRunnable implements Runnable
{

    @Override
    public final void run()
    {
        // 66 is View.FOCUS_RIGHT
        DepositingFragment.access$getMainBinding$p(this.fragment).scrollView.fullScroll(66);
    }

    public ScrollToBottomRunnable(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
