package app.deposit.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;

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
        // With no listener attached, the click does nothing and no withdrawal is submitted.
        if (listener != null) {
            // The header shows progress and drops the back button before submitting, so the user
            // cannot leave mid-request.
            FibiNewDepositsWithdrawalOrRenewDepositActivity.FragmentListener fragmentListener = (FibiNewDepositsWithdrawalOrRenewDepositActivity.FragmentListener) listener;
            ((BaseActivity) fragmentListener.activity()).fibiHeader.setProgressBarVisibility(true);
            ((BaseActivity) fragmentListener.activity()).fibiHeader.setIsBackButton(false);
            LiveData response = FibiNewDepositsWithdrawalOrRenewDepositActivity.getDepositViewModel(fragmentListener.activity()).submitWithdrawal();
            FibiNewDepositsWithdrawalOrRenewDepositActivity activity = fragmentListener.activity();
            // The result is observed with the activity as lifecycle owner, so delivery stops once
            // the activity is destroyed.
            response.observe(activity, activity.new ResultObserver());
        }

    }

}
