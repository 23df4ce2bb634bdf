package app.ui.newdeposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evnenix.ui.new_deposits.update_renew_deposit.FibiNewDepositsUpdateDepositActivity;

/**
 * Submits the entered amount and the selected day. Nothing happens while the fragment's listener
 * is null.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final UpdateDepositStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        UpdateDepositStepOneFragment currentFragment = fragment;
        UpdateDepositStepOneFragment.DepositUpdateListener listener = currentFragment.listener;
        if (listener != null) {
            String amountValueString = UpdateDepositStepOneFragment.getBinding(currentFragment).amountDetails.getAmountValueString();
            // The day is sent unpadded, for example 7 becomes "7", unlike the "07" shown.
            String day = String.valueOf(UpdateDepositStepOneFragment.getSelectedDay(fragment));
            FibiNewDepositsUpdateDepositActivity.StepOneListener stepOneListener = (FibiNewDepositsUpdateDepositActivity.StepOneListener) listener;
            // The header progress bar is shown before the request starts.
            stepOneListener.activity.fibiHeader.setProgressBarVisibility(true);
            stepOneListener.activity.fibiHeader.setIsBackButton(true);
            LiveData data = FibiNewDepositsUpdateDepositActivity.getViewModel(stepOneListener.activity).updateDeposit(amountValueString, day);
            FibiNewDepositsUpdateDepositActivity activity = stepOneListener.activity;
            // The activity is the lifecycle owner, so results arrive only while it is active.
            data.observe(activity, activity.new UpdateDepositObserver());
        }
    }

    public ContinueClickListener(UpdateDepositStepOneFragment fragment) {
        this.fragment = fragment;
    }
}
