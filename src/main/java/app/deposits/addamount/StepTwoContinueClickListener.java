/*
 * Handles the step-two continue button. When the fragment's callback is set, it shows the header
 * progress bar, turns off the header back-button mode, asks AddAmountViewModel to submit step
 * three, and observes the result with the activity's AddAmountReviewObserver. With no callback,
 * the click does nothing.
 */
package app.deposits.addamount;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.add_amount.FibiNewDepositsAddAmountActivity;

public final class StepTwoContinueClickListener implements View.OnClickListener {
    public final AddAmountStepTwoFragment fragment;

    @Override
    public final void onClick(View it) {
        AddAmountStepTwoFragment.Callback callback = fragment.callback;
        if (callback != null) {
            // The callback must be an AddAmountChildListener, and the host must be both a
            // BaseFibiActivity and a FibiNewDepositsAddAmountActivity; any failed cast throws
            // ClassCastException.
            FibiNewDepositsAddAmountActivity.AddAmountChildListener action = (FibiNewDepositsAddAmountActivity.AddAmountChildListener) callback;

            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setIsBackButton(false);
            // Each click calls submitStep3 again and attaches another observer to the returned
            // LiveData.
            LiveData data = ViewModelProviders.of(fragment.requireActivity()).get(AddAmountViewModel.class).submitStep3();
            FibiNewDepositsAddAmountActivity activity = (FibiNewDepositsAddAmountActivity) fragment.getActivity();
            // The activity, not the fragment, owns this observation, so results arrive while the
            // activity is started even if the fragment's view is gone.
            data.observe(activity, activity.new AddAmountReviewObserver());
        }
    }

    public StepTwoContinueClickListener(AddAmountStepTwoFragment fragment) {
        this.fragment = fragment;
    }
}
