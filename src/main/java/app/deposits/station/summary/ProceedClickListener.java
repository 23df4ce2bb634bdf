/*
 * Handles the proceed tap on step two, but only when the fragment has a stationListener. The work
 * is done on the host station activity: it shows the header progress bar, calls
 * setIsBackButton(false), asks the activity's StationWithdrawalViewModel to loadStep3, and
 * observes the result with the activity's ConfirmObserver.
 */
package app.deposits.station.summary;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evnenix.ui.new_deposits.withdrawal_station.FibiNewDepositsWithdrawalStationActivity;

public final class ProceedClickListener implements View.OnClickListener {
    public final NewDepositsWithdrawalStepTwoFragment fragment;

    public ProceedClickListener(NewDepositsWithdrawalStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewDepositsWithdrawalStepTwoFragment.StationActivityCallbacks stationListener = this.fragment.stationListener;
        if (stationListener != null) {
            // The listener is the station activity's own callbacks object; the work is done on that activity.
            FibiNewDepositsWithdrawalStationActivity activity = (FibiNewDepositsWithdrawalStationActivity) this.fragment.getActivity();
            activity.fibiHeader.setProgressBarVisibility(true);
            activity.fibiHeader.setIsBackButton(false);
            LiveData step3Data = ViewModelProviders.of(activity).get(StationWithdrawalViewModel.class).loadStep3();

            // The observer's owner is the activity, so the step 3 result is handled on the
            // activity's lifecycle, not the fragment's.
            step3Data.observe(activity, activity.new ConfirmObserver());
        }
    }
}
