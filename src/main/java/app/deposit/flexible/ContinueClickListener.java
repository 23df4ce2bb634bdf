/*
 * Handles the continue tap on the flexible depositing amount step. When the step fragment has a
 * callback, it moves the flow to WithdrawalStepTwoFragment: it hides the fragment tagged as the
 * third step and adds the new one under the fourth tag, toggling the header progress bar around
 * the switch.
 */
package app.deposit.flexible;

import android.view.View;

import app.databinding.BaseFibiActivity;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.flexible_depositing.FibiNewDepositsFlexibleDepositingActivity;

public final class ContinueClickListener implements View.OnClickListener {

    /**
     * The amount step whose callback is read on each click; set once in the constructor.
     */
    public final FlexDepositingStep2Fragment fragment;

    @Override
    public final void onClick(View view) {
        FlexDepositingStep2Fragment.DepositingCallback localCallback = fragment.callback;
        // A null callback means the fragment was never wired into the flow, so the tap does
        // nothing.
        if(localCallback != null) {
            String amountString = FlexDepositingStep2Fragment.getBinding(fragment).amountView.getAmountValueString();

            // The cast requires the callback to be the activity's FragmentCallbacks; any other
            // DepositingCallback implementation throws ClassCastException here.
            FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks fragmentCallbacks = (FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks)localCallback;

            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setIsBackButton(true);
            WithdrawalStepTwoFragment nextFragment = WithdrawalStepTwoFragment.newInstance();
            // Each step gets its own FragmentCallbacks bound to the same activity, and
            // WithdrawalContinueClickListener later reads the activity from it.
            nextFragment.callback = fragmentCallbacks.activity.new FragmentCallbacks();
            // Hide the current step and add the next one on the back stack.
            FragmentTransaction transaction = fragmentCallbacks.activity.getSupportFragmentManager().beginTransaction();
            androidx.fragment.app.Fragment currentFragment = fragmentCallbacks.activity.getSupportFragmentManager()
                    .findFragmentByTag(FibiNewDepositsFlexibleDepositingActivity.getThirdFragmentTag(fragmentCallbacks.activity));
            transaction.hide(currentFragment);
            transaction.add(R.id.fragmentLayout, nextFragment, FibiNewDepositsFlexibleDepositingActivity.getFourthFragmentTag(fragmentCallbacks.activity));
            // With the back stack entry, Back undoes the transaction: the next step is removed and
            // the hidden step is shown again.
            transaction.addToBackStack(null);
            // commit only schedules the transaction, so the progress bar below is hidden before
            // the switch runs.
            transaction.commit();
            ((BaseFibiActivity) fragmentCallbacks.activity).fibiHeader.setProgressBarVisibility(false);
        }

    }

    public ContinueClickListener(FlexDepositingStep2Fragment fragment) {
        this.fragment = fragment;
    }
}
