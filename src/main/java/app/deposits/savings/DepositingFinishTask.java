/*
 * Runs on a MakeDepositCallback's fragment after a request completes. It clears requestSent, hides
 * the header progress bar and clears any error, then rebinds the details.
 */
package app.deposits.savings;

import app.deposits.savings.DepositSavingsDetailsFragment.MakeDepositCallback;

public class DepositingFinishTask implements Runnable
{
    public final MakeDepositCallback outerActivityRef;

    public DepositingFinishTask(MakeDepositCallback outer)
    {
        this.outerActivityRef = outer;
    }

    @Override
    public void run()
    {
        DepositSavingsDetailsFragment installedInstance = outerActivityRef.fragment;

        // Cleared first so that a new request can be sent.
        installedInstance.requestSent = false;

        // Stop progress reporting.
        DepositSavingsDetailsFragment.getHeader(installedInstance).setProgressBarVisibility(false);

        DepositSavingsDetailsFragment.clearError(outerActivityRef.fragment);

        outerActivityRef.fragment.bindDetails();
    }
}
