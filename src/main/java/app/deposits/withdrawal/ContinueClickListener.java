package app.deposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.freeze_deposit.FibiNewDepositsFreezeDepositActivity;

/**
 * Sends the entered number of deposits to the activity's view model for step two data. The
 * activity's step two observer handles the result.
 */
public final class ContinueClickListener implements View.OnClickListener {

    public final WithdrawalStepOneFragment fragment;

    @Override
    public final void onClick(View it) {
        String withdrawalsNumber = WithdrawalStepOneFragment.getBinding(fragment).amountDetails.getAmountValueString();
        WithdrawalStepOneFragment.WithdrawalStepOneListener listener = fragment.listener;
        // With no listener set the click does nothing. Any listener must be the activity's
        // callbacks type, or the cast fails.
        if (listener != null) {
            FibiNewDepositsFreezeDepositActivity.FragmentCallbacks callbacks = (FibiNewDepositsFreezeDepositActivity.FragmentCallbacks) listener;
            ((BaseFibiActivity) callbacks.activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) callbacks.activity).fibiHeader.setIsBackButton(true);
            LiveData data = FibiNewDepositsFreezeDepositActivity.getFreezeViewModel(callbacks.activity).fetchStep2Data(withdrawalsNumber);
            FibiNewDepositsFreezeDepositActivity activity = callbacks.activity;
            // The activity is the lifecycle owner, so this observation outlives this fragment's
            // view.
            data.observe(activity, activity.new StepTwoObserver());
        }
    }

    public ContinueClickListener(WithdrawalStepOneFragment fragment) {
        this.fragment = fragment;
    }

}
