/*
 * Scrolls the owner's scroll view so that the amount title sits at its top; getTop gives a useful
 * offset only once that view has been laid out.
 */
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
    this.owner.scrollView.scrollTo(0, this.owner.amountTitleView.getTop());
  }
}
