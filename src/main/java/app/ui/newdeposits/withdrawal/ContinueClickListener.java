/*
 * Click handler for the step-one continue button. It acts only when the fragment has a listener.
 * It collects the entered amount and the selected day, and shows the header's progress bar and
 * back button. It then asks the activity-scoped DepositUpdateViewModel to load step two and
 * observes the result with the activity's FragmentSwapObserver.
 */
package app.ui.newdeposits.withdrawal;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evnenix.ui.new_deposits.update_renew_deposit.FibiNewDepositsUpdateDepositActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final UpdateDepositStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        UpdateDepositStepOneFragment currentFragment = fragment;
        UpdateDepositStepOneFragment.DepositUpdateListener listener = currentFragment.listener;
        if (listener != null) {
            String amountValueString = UpdateDepositStepOneFragment.getBinding(currentFragment).amountDetails.getAmountValueString();
            // The day is sent unpadded, so selected day 5 becomes "5", unlike the "05" shown in
            // the spinner.
            String day = String.valueOf(UpdateDepositStepOneFragment.getSelectedDay(fragment));
            FibiNewDepositsUpdateDepositActivity activity = (FibiNewDepositsUpdateDepositActivity) fragment.requireActivity();
            activity.fibiHeader.setProgressBarVisibility(true);
            activity.fibiHeader.setIsBackButton(true);
            LiveData data = ViewModelProviders.of(activity).get(DepositUpdateViewModel.class).loadStep2(amountValueString, day);
            data.observe(activity, activity.new FragmentSwapObserver());
        }
    }

    public ContinueClickListener(UpdateDepositStepOneFragment fragment) {
        this.fragment = fragment;
    }
}
