/*
 * Runs after a deposit confirmation to decide whether to move on to the success screen. An empty
 * hdShlvibud only hides the details header's progress bar. Anything else, including null, marks
 * the application session active and adds a DepositSuccessFragment over mainLayout. That fragment
 * carries the deposit data, the outer fragment's interest info and its renewal flag.
 */
package app.deposit.amount;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;

public class OpenNextFragmentRunnable implements Runnable {
    private final DepositDetailsFragment.ConfirmCallback outerFragment;
    private final MakeDepositData makeDepositData;
    private final FragmentActivity hostActivity;

    public OpenNextFragmentRunnable(DepositDetailsFragment.ConfirmCallback outerFragment, MakeDepositData makeDepositData, FragmentActivity hostActivity) {
        this.outerFragment = outerFragment;
        this.makeDepositData = makeDepositData;
        this.hostActivity = hostActivity;
    }

    @Override
    public void run() {
        if ("".equals(makeDepositData.getInfo().hdShlvibud)) {
            DepositDetailsFragment.getHeader(outerFragment.fragment).setProgressBarVisibility(false);
        } else {
            FibiApplication.instance.setSessionActive(true);
            FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            DepositSuccessFragment nextFrag = new DepositSuccessFragment();
            DepositDetailsFragment fragment = outerFragment.fragment;
            InterestsInfoData interestsInfo = fragment.interestsInfo;
            boolean withRenewal = DepositDetailsFragment.isWithRenewal(fragment);
            nextFrag.depositData = makeDepositData;
            nextFrag.interestInfo = interestsInfo;
            nextFrag.renewalIndicator = withRenewal;
            // This is add rather than replace, so the details fragment stays beneath the success
            // screen; the progress bar is not hidden on this path.
            transaction.add(R.id.mainLayout, nextFrag, null);
            transaction.commit();
        }
    }
}
