/*
 * On the UI thread, removes the loans fragment from its parent manager and shows a non-recoverable
 * network error on the hosting activity; it does nothing if the fragment is no longer added.
 */
package c.f.e.loans;

import androidx.fragment.app.FragmentTransaction;

import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;

public class LoanErrorRunnable implements Runnable {

    public final LoansFragment.LoansCallback callback;

    public final NetworkResult error;

    public LoanErrorRunnable(final LoansFragment.LoansCallback callback, final NetworkResult error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (this.callback.fragment.isAdded()) {
            FragmentTransaction transaction = this.callback.fragment.getParentFragmentManager().beginTransaction();
            transaction.remove(this.callback.fragment);
            // commit() is asynchronous, so getActivity() on the next line still returns the host
            // activity.
            transaction.commit();
            ((BaseActivity) this.callback.fragment.getActivity()).setErrorMessage(this.error);
        }
    }
}
