/*
 * Runs on a MakeDepositCallback's fragment to report a network result. It clears requestSent and
 * hides the header progress bar, then shows the result's message as the fragment's error.
 */
package app.deposits.savings;

import app.network.result.NetworkResult;
import app.deposits.savings.DepositSavingsDetailsFragment.MakeDepositCallback;

public class DepositingResultTask implements Runnable
{
    public final MakeDepositCallback outerActivityRef;

    public final NetworkResult depositResult;

    public DepositingResultTask(MakeDepositCallback outer, NetworkResult depositResult)
    {
        this.outerActivityRef = outer;

        this.depositResult = depositResult;
    }

    @Override
    public void run()
    {
        DepositSavingsDetailsFragment installedFragment = outerActivityRef.fragment;

        installedFragment.requestSent = false;

        // Stop progress reporting.
        DepositSavingsDetailsFragment.getHeader(installedFragment).setProgressBarVisibility(false);

        // The fragment has already been reset before the message is shown, so the user can retry
        // straight from the error.
        DepositSavingsDetailsFragment.showError(outerActivityRef.fragment, depositResult.message);
    }
}
