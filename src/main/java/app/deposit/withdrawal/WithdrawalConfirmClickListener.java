/*
 * Confirm-button handler for the withdrawal or renew screen. It shows the header progress bar,
 * starts step 2 on the activity-scoped deposit view model, and hands the answer to the activity's
 * observer.
 */
package app.deposit.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseActivity;

import com.evnenix.ui.new_deposits.withdrawal_or_renew_deposit.FibiNewDepositsWithdrawalOrRenewDepositActivity;

public final class WithdrawalConfirmClickListener implements View.OnClickListener {
    public final WithdrawalOrRenewDepositFragment fragment;


    public WithdrawalConfirmClickListener(WithdrawalOrRenewDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalOrRenewDepositFragment.WithdrawalActionListener listener = fragment.listener;
        // The fragment's listener is only checked for null and never called. While it is unset,
        // the tap does nothing.
        if (listener != null) {
            // The host must be this exact activity type or the cast throws. Taking the view model
            // from the activity returns the same instance to every caller that asks with this
            // activity.
            FibiNewDepositsWithdrawalOrRenewDepositActivity activity = (FibiNewDepositsWithdrawalOrRenewDepositActivity) fragment.requireActivity();
            ((BaseActivity) activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseActivity) activity).fibiHeader.setIsBackButton(false);
            LiveData response = ViewModelProviders.of(activity).get(DepositViewModel.class).startStep2();
            // The result is observed with the activity as lifecycle owner, so delivery stops once
            // the activity is destroyed. Its answer opens the summary.
            response.observe(activity, activity.new RenewObserver());
        }

    }

}
