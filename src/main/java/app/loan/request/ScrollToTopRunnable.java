package app.loan.request;

public class ScrollToTopRunnable
  implements Runnable
{
  public final LoanRequestStep1Fragment owner;
  
  public ScrollToTopRunnable(LoanRequestStep1Fragment paramLoanRequestStep1Fragment)
  {
    this.owner = paramLoanRequestStep1Fragment;
  }
  
  @Override
  public void run()
  {
    LoanRequestStep1Fragment.getScrollView(this.owner).scrollTo(0, LoanRequestStep1Fragment.getAmountTitleView(this.owner).getTop());
  }
}
