/*
 * Handles two action buttons of a single-deposit fragment by asking the hosting activity's
 * overview view model to load details. Each kind reads the fragment's listener at click time and
 * does nothing when it is null. Otherwise it casts the listener to the activity's
 * DepositFragmentListener to reach the activity. It then shows the progress bar, starts a load,
 * and observes the returned LiveData and getResultLiveData with the activity as lifecycle owner.
 */
package unnamed;

import android.view.View;

import app.account.DepositSummaryResponse;
import app.deposit.action.SingleDepositFragment;

import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DepositActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DepositActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final SingleDepositFragment fragment = (SingleDepositFragment) target;
                final SingleDepositFragment.DepositListener listener = fragment.listener;
                if (listener != null) {
                    final DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit deposit = SingleDepositFragment.getDeposit(fragment);
                    // The cast expects the fragment's listener to be
                    // FibiNewDepositsSingleDepositActivity.DepositFragmentListener; any other
                    // DepositListener implementation makes this throw ClassCastException.
                    final FibiNewDepositsSingleDepositActivity.DepositFragmentListener depositFragmentListener = (FibiNewDepositsSingleDepositActivity.DepositFragmentListener) listener;
                    // A null deposit fails through checkNotNullParameter and throw null before the
                    // progress bar is shown or any load starts.
                    if (deposit == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "deposit");
                        throw null;
                    }
                    // The progress bar is shown before the load starts, so it is visible while the
                    // view model works. Hiding it is left to the observers.
                    depositFragmentListener.activity.setProgressBarVisibile(true);
                    depositFragmentListener.activity.getOverviewViewModel().loadWithdrawalDetails(deposit).observe(depositFragmentListener.activity, depositFragmentListener.activity.new CoinListObserver());
                    // A new ErrorObserver instance is registered on each click, with the activity
                    // as lifecycle owner.
                    depositFragmentListener.activity.getOverviewViewModel().getResultLiveData().observe(depositFragmentListener.activity, depositFragmentListener.activity.new ErrorObserver());
                }
                return;
            }
            case 1: {
                final SingleDepositFragment fragment = (SingleDepositFragment) target;
                final SingleDepositFragment.DepositListener listener = fragment.listener;
                if (listener != null) {
                    // Here the deposit is not checked for null first. A null deposit throws
                    // NullPointerException when depositLinkNumber is read, before the progress bar
                    // is shown.
                    final String linkNumber = SingleDepositFragment.getDeposit(fragment).depositLinkNumber;
                    final FibiNewDepositsSingleDepositActivity.DepositFragmentListener depositFragmentListener = (FibiNewDepositsSingleDepositActivity.DepositFragmentListener) listener;
                    depositFragmentListener.activity.setProgressBarVisibile(true);
                    // The deposits of the linked deposit go to DepositListObserver here, while kind 0
                    // loads the withdrawals into CoinListObserver. Errors go to ErrorObserver in both
                    // paths.
                    depositFragmentListener.activity.getOverviewViewModel().loadDepositsDetails(linkNumber).observe(depositFragmentListener.activity, depositFragmentListener.activity.new DepositListObserver());
                    depositFragmentListener.activity.getOverviewViewModel().getResultLiveData().observe(depositFragmentListener.activity, depositFragmentListener.activity.new ErrorObserver());
                }
                return;
            }
            default:
                // Kinds other than 0 and 1 throw NullPointerException through throw null.
                throw null;
        }
    }
}
