package app.ui.newdeposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.update_renew_deposit.FibiNewDepositsUpdateDepositActivity;

/**
 * Submit action of step two. A click does nothing while the fragment has no callback set.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final WithdrawalStepTwoFragment fragment;

    public ProceedClickListener(WithdrawalStepTwoFragment withdrawalStepTwoFragment) {
        this.fragment = withdrawalStepTwoFragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalStepTwoFragment.Callback2 callback2 = this.fragment.callback;
        if (callback2 != null) {
            // The callback must be the activity's FragmentCallbacks, or this cast fails. The
            // progress bar is shown and back is disabled before step three is requested.
            FibiNewDepositsUpdateDepositActivity.FragmentCallbacks fragmentCallbacks = (FibiNewDepositsUpdateDepositActivity.FragmentCallbacks) callback2;
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setIsBackButton(false);
            LiveData loadStep3 = FibiNewDepositsUpdateDepositActivity.getUpdateViewModel(fragmentCallbacks.activity).loadStep3();
            FibiNewDepositsUpdateDepositActivity fibiNewDepositsUpdateDepositActivity = fragmentCallbacks.activity;
            loadStep3.observe(fibiNewDepositsUpdateDepositActivity, fibiNewDepositsUpdateDepositActivity.new StepThreeObserver());
        }
    }
}
