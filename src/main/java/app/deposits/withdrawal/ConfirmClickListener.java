/*
 * Handles the step-two confirm click, but only when the fragment has a listener. It shows the
 * header progress bar and hides the header back button. It then asks the activity-scoped
 * FreezeDepositViewModel for step-three data and observes that LiveData through the activity's
 * ExtraFragmentObserver.
 */
package app.deposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.freeze_deposit.FibiNewDepositsFreezeDepositActivity;

public final class ConfirmClickListener implements View.OnClickListener {

    public final WithdrawalStepTwoFragment fragment;

    @Override
    public final void onClick(View it) {
        WithdrawalStepTwoFragment.WithdrawalStepTwoListener listener = fragment.listener;
        if (listener != null) {
            // The listener must be the activity's FragmentCallbacks, or this cast throws
            // ClassCastException.
            FibiNewDepositsFreezeDepositActivity.FragmentCallbacks callbacks = (FibiNewDepositsFreezeDepositActivity.FragmentCallbacks) listener;
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setIsBackButton(false);
            // Scoping to requireActivity() shares the view model with the activity rather than
            // with this fragment.
            LiveData data = ViewModelProviders.of(fragment.requireActivity()).get(FreezeDepositViewModel.class).fetchStep3Data();
            FibiNewDepositsFreezeDepositActivity activity = (FibiNewDepositsFreezeDepositActivity) fragment.getActivity();
            // The activity is the lifecycle owner, so results arrive even if this fragment's view
            // is gone, and each click registers another observer.
            data.observe(activity, activity.new ExtraFragmentObserver());
        }

    }

    public ConfirmClickListener(WithdrawalStepTwoFragment fragment) {
        this.fragment = fragment;
    }

}
