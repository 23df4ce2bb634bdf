/*
 * Handles the step-one continue click, but only when the fragment has a listener. It reads the
 * typed withdrawal count and shows the header progress bar while keeping the back button. It
 * requests step-two data for that count from the activity-scoped FreezeDepositViewModel, and the
 * activity's FragmentSwapObserver handles the result.
 */
package app.deposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.freeze_deposit.FibiNewDepositsFreezeDepositActivity;

public final class ContinueClickListener implements View.OnClickListener {

    public final WithdrawalStepOneFragment fragment;

    @Override
    public final void onClick(View it) {
        // This is the raw input string, passed on unparsed. The submit button is enabled only by
        // hideError or by a restored saved state, so the value has normally passed
        // AmountChangeListener's checks.
        String withdrawalsNumber = WithdrawalStepOneFragment.getBinding(fragment).amountDetails.getAmountValueString();
        WithdrawalStepOneFragment.WithdrawalStepOneListener listener = fragment.listener;
        if (listener != null) {
            // The listener must be the activity's FragmentCallbacks, or this cast throws
            // ClassCastException.
            FibiNewDepositsFreezeDepositActivity.FragmentCallbacks callbacks = (FibiNewDepositsFreezeDepositActivity.FragmentCallbacks) listener;
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setIsBackButton(true);
            LiveData data = ViewModelProviders.of(fragment.requireActivity()).get(FreezeDepositViewModel.class).fetchStep2Data(withdrawalsNumber);
            FibiNewDepositsFreezeDepositActivity activity = (FibiNewDepositsFreezeDepositActivity) fragment.getActivity();
            // Observed with the activity as lifecycle owner, and each click registers another
            // observer.
            data.observe(activity, activity.new FragmentSwapObserver());
        }
    }

    public ContinueClickListener(WithdrawalStepOneFragment fragment) {
        this.fragment = fragment;
    }

}
