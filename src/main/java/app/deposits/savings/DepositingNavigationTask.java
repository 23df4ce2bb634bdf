/*
 * Holds a submit callback, the MakeDepositData returned and the host activity, then acts on the
 * status in hdShlvibud when run. If the status equals "3", it marks the session active and lays a
 * DepositSuccessFragment over mainLayout. Any other value leaves the current screen in place,
 * ready for another send.
 */
package app.deposits.savings;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.deposit.amount.DepositSuccessFragment;
import app.deposits.savings.DepositSavingsDetailsFragment.SubmitCallback;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.MakeDepositData;

/**
 * Shows the confirmation screen when the deposit status allows it, otherwise hides the progress bar
 * and lets the order be sent again.
 */
public class DepositingNavigationTask implements Runnable
{
    public final SubmitCallback outerActivityRef;

    public final MakeDepositData depositData;

    public final FragmentActivity depositActivity;

    public DepositingNavigationTask(
        SubmitCallback outer,
        MakeDepositData depositData,
        FragmentActivity depositActivity)
    {
        this.outerActivityRef = outer;

        this.depositData = depositData;

        this.depositActivity = depositActivity;
    }

    @Override
    public void run()
    {
        if ("3".equals(depositData.getMessage().hdShlvibud))
        {
            FibiApplication.instance.setSessionActive(true);

            FragmentTransaction transaction =
                depositActivity.getSupportFragmentManager().beginTransaction();

            DepositSuccessFragment fragment = new DepositSuccessFragment();
            // Assigned directly rather than through arguments, before the commit, so the
            // fragment's onViewCreated finds it set.
            fragment.depositData = depositData;
            // add rather than replace, with no back-stack entry, so the success screen sits on top
            // of the existing fragment.
            transaction.add(R.id.mainLayout, fragment, null);

            transaction.commit();
        }
        else
        {
            outerActivityRef.fragment.requestSent = false;
            // Stop progress reporting.
            DepositSavingsDetailsFragment.getHeader(outerActivityRef.fragment).setProgressBarVisibility(false);
        }
    }
}
