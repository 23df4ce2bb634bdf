/*
 * Handles the step-two proceed button. When the fragment's callback field is set, it asks the
 * activity-scoped DepositUpdateViewModel for step three and observes the answer with an observer
 * owned by the host update activity.
 */
package app.ui.newdeposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.update_renew_deposit.FibiNewDepositsUpdateDepositActivity;

public final class ProceedClickListener implements View.OnClickListener {
    public final WithdrawalStepTwoFragment fragment;

    public ProceedClickListener(WithdrawalStepTwoFragment withdrawalStepTwoFragment) {
        this.fragment = withdrawalStepTwoFragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalStepTwoFragment.Callback callback2 = this.fragment.callback;
        // The callback is only tested for null and never called; with no callback set, a click
        // does nothing.
        if (callback2 != null) {
            // The host is the update activity. The progress bar is shown and back is disabled
            // before step three is requested; its answer opens the summary.
            FibiNewDepositsUpdateDepositActivity fibiNewDepositsUpdateDepositActivity = (FibiNewDepositsUpdateDepositActivity) this.fragment.requireActivity();
            ((BaseFibiActivity) fibiNewDepositsUpdateDepositActivity).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fibiNewDepositsUpdateDepositActivity).fibiHeader.setIsBackButton(false);
            LiveData loadStep3 = ViewModelProviders.of(fibiNewDepositsUpdateDepositActivity).get(DepositUpdateViewModel.class).loadStep3();
            // Observed with the activity as lifecycle owner, so delivery follows the activity's
            // lifecycle, not this fragment's.
            loadStep3.observe(fibiNewDepositsUpdateDepositActivity, fibiNewDepositsUpdateDepositActivity.new ExtraFragmentObserver());
        }
    }
}
