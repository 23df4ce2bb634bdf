/*
 * Handles a click on the search button of LoadingFragment by building a SearchRequest on the
 * hosting FibiNewDepositsToDepositActivity from the three spinner positions.
 */
package app.deposits.detail;

import android.view.View;

import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity;

public final class DepositsButtonListener implements View.OnClickListener {
    public final LoadingFragment owner;

    @Override
    public final void onClick(View view) {
        LoadingFragment.LoadingCallback callback = LoadingFragment.getListener(owner);
        if (callback != null) {
            int rateIndex = LoadingFragment.getRateIndex(owner);
            int typeIndex = LoadingFragment.getTypeIndex(owner);
            int periodIndex = LoadingFragment.getPeriodIndex(owner);
            // A null callback ignores the click. Any callback other than a LoadingListener throws
            // ClassCastException. The indices are read at click time, so unchosen spinners pass 0.
            FibiNewDepositsToDepositActivity.LoadingListener loadingListener = (FibiNewDepositsToDepositActivity.LoadingListener) callback;
            loadingListener.activity.new SearchRequest(typeIndex, periodIndex, rateIndex);
        }

    }

    public DepositsButtonListener(LoadingFragment fragment) {
        this.owner = fragment;
    }

}
