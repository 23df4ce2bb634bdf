/*
 * Handles the confirm tap on the terms step. With a callback present, it shows
 * DepositSummaryFragment under the fifth step tag through the activity's showFragment. It gives
 * the summary its own FragmentCallbacks and hides the header back button, toggling the progress
 * bar around the switch.
 */
package app.deposit.flexible;

import android.view.View;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.flexible_depositing.FibiNewDepositsFlexibleDepositingActivity;

public final class WithdrawalContinueClickListener implements View.OnClickListener {

    public final WithdrawalStepTwoFragment fragment;

    @Override
    public final void onClick(View view) {
        WithdrawalStepTwoFragment.WithdrawalCallback localCallback = fragment.callback;
        // No callback means the step is not wired into the flow, so the tap is ignored.
        if(localCallback != null) {
            // Requires the activity's FragmentCallbacks; any other WithdrawalCallback
            // implementation throws ClassCastException.
            FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks fragmentCallbacks = (FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks)localCallback;
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setIsBackButton(false);
            DepositSummaryFragment summaryFragment = DepositSummaryFragment.newInstance();
            // Gives the summary a callback bound to the same activity, so its listener sees a
            // non-null callback.
            summaryFragment.callback = fragmentCallbacks.activity.new FragmentCallbacks();
            FibiNewDepositsFlexibleDepositingActivity activity = fragmentCallbacks.activity;
            String tag = FibiNewDepositsFlexibleDepositingActivity.getFifthFragmentTag(activity);
            FibiNewDepositsFlexibleDepositingActivity.showFragment(activity, tag, summaryFragment);
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setProgressBarVisibility(false);
        }

    }

    public WithdrawalContinueClickListener(WithdrawalStepTwoFragment fragment) {
        this.fragment = fragment;
    }
}
