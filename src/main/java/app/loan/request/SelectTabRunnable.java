/*
 * When run, shows the stored message in the owner's error view, so that display can be scheduled
 * for later.
 */
package app.loan.request;

public class SelectTabRunnable
  implements Runnable
{
  public final String message;
  public final LoanRequestStep1Fragment owner;
  
  public SelectTabRunnable(LoanRequestStep1Fragment paramLoanRequestStep1Fragment, String paramString)
  {
    this.owner = paramLoanRequestStep1Fragment;
    this.message = paramString;
  }
  
  @Override
  public void run()
  {
    this.owner.errorView.showError(this.message);
  }
}
