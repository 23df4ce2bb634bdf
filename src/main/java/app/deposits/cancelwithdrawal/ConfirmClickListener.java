/*
 * Handles the confirm tap. If the fragment has a listener, it shows the header progress bar,
 * disables the header back button and starts requestStep2 on the activity-scoped
 * CancelDepositViewModel. The activity's CancelDepositObserver then observes the result.
 */
package app.deposits.cancelwithdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.cancel_withdrawal.FibiNewDepositsCancelWithdrawalActivity;

public final class ConfirmClickListener implements View.OnClickListener
{
    public final CancelDepositFragment fragment;

    public ConfirmClickListener(CancelDepositFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        CancelDepositFragment.Listener listner = fragment.listener;
        // With no listener set, the tap has no effect.
        if (listner != null)
        {
            FibiNewDepositsCancelWithdrawalActivity.CancelChildListener childListener = (FibiNewDepositsCancelWithdrawalActivity.CancelChildListener) listner;
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setIsBackButton(false);
            LiveData result = ViewModelProviders.of(fragment.requireActivity()).get(CancelDepositViewModel.class).requestStep2();
            FibiNewDepositsCancelWithdrawalActivity activity = (FibiNewDepositsCancelWithdrawalActivity) fragment.getActivity();
            // The observer is tied to the activity's lifecycle rather than the fragment's.
            result.observe(activity, activity.new CancelDepositObserver());
        }
    }
}
