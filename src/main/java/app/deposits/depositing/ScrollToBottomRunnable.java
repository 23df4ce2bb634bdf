package app.deposits.depositing;

public final class ScrollToBottomRunnable implements Runnable
{

    @Override
    public final void run()
    {
        // 66 is View.FOCUS_RIGHT
        this.fragment.mainBinding.scrollView.fullScroll(66);
    }

    public ScrollToBottomRunnable(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
