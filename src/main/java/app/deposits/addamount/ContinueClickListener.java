/*
 * Handles the continue button of the amount step. When the fragment has a listener, it reads the
 * entered amount string from the amount details view and shows the header's progress bar and back
 * button. It then submits the amount through the activity-scoped AddAmountViewModel and observes
 * the returned LiveData with an observer owned by the host activity.
 */
package app.deposits.addamount;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.BaseFibiActivity;

import com.evnenix.ui.new_deposits.add_amount.FibiNewDepositsAddAmountActivity;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView;

public final class ContinueClickListener implements View.OnClickListener {
    public final DepositWithdrawalStepOneFragment fragment;

    @Override
    public final void onClick(View it) {

        String depositAmount;
      DepositWithdrawalStepOneFragment.ContinueListener continueListener = fragment.listener;
        // A tap does nothing unless fragment.listener was set from outside; it must also be an
        // AddAmountChildListener, or the cast below throws ClassCastException.
        if (continueListener != null) {
            FibiNewDepositsAmountDetailsView localFibiNewDepositsAmountDetailsView = DepositWithdrawalStepOneFragment.getBinding(this.fragment).amountDetails;

            depositAmount = localFibiNewDepositsAmountDetailsView.getAmountValueString();
            FibiNewDepositsAddAmountActivity.AddAmountChildListener childListener = (FibiNewDepositsAddAmountActivity.AddAmountChildListener) continueListener;
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragment.getActivity()).fibiHeader.setIsBackButton(true);
            // The ViewModel is scoped to the activity, so this is the same AddAmountViewModel
            // instance the activity gets, not one tied to this fragment.
            LiveData data = ViewModelProviders.of(fragment.requireActivity()).get(AddAmountViewModel.class).submitStep2(depositAmount);
            FibiNewDepositsAddAmountActivity activity = (FibiNewDepositsAddAmountActivity) fragment.getActivity();
            // The activity is the LifecycleOwner, so results reach the observer only while the
            // activity is started, and the observation ends when the activity is destroyed; the
            // host must be a FibiNewDepositsAddAmountActivity.
            data.observe(activity, activity.new AddAmountDepositObserver());
        }
    }

    public ContinueClickListener(DepositWithdrawalStepOneFragment fragment) {
        this.fragment = fragment;
    }
}
