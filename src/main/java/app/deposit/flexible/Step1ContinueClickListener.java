/*
 * Handles the continue tap on the target step by adding the amount fragment over it in the host
 * activity. It casts the step-1 fragment's stepListener to the activity's callbacks class to reach
 * the activity, its header and its fragment manager, and does nothing when no listener is set.
 */
package app.deposit.flexible;

import android.view.View;

import app.databinding.BaseActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.flexible_depositing.FibiNewDepositsFlexibleDepositingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Step1ContinueClickListener implements View.OnClickListener
{
    public final FlexStep1Fragment fragment;

    // Moves from the target step to the amount step.
    @Override
    public final void onClick(View it)
    {
        FlexStep1Fragment.StepListener listener = fragment.stepListener;
        if (listener != null)
        {
            FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks stepsListener = (FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks) listener;
            ((BaseActivity) stepsListener.activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseActivity) stepsListener.activity).fibiHeader.setIsBackButton(true);
            FlexStep2Fragment amountFragment = FlexStep2Fragment.newInstance();
            // The amount fragment gets a fresh callbacks object on the same activity, so its own
            // continue listener can navigate in turn.
            amountFragment.stepListener = stepsListener.activity.new FragmentCallbacks();
            FragmentTransaction transaction = stepsListener.activity.getSupportFragmentManager().beginTransaction();
            // Step 1 must be registered under the activity's step-1 tag; a failed lookup throws a
            // null pointer exception before anything is committed.
            Fragment targetFragment = stepsListener.activity.getSupportFragmentManager()
                    .findFragmentByTag(FibiNewDepositsFlexibleDepositingActivity.getStep1Tag(stepsListener.activity));
            if (targetFragment == null)
            {
                Intrinsics.throwNpe();
                throw null;
            }
            // Hiding rather than replacing keeps step 1 and its selection alive, and
            // addToBackStack lets back undo the hide and the add together.
            transaction.hide(targetFragment);
            transaction.add(R.id.fragmentLayout, amountFragment, FibiNewDepositsFlexibleDepositingActivity.getStep2Tag(stepsListener.activity));
            transaction.addToBackStack(null);
            // commit only schedules the transaction, so the progress bar shown above is hidden
            // again right after scheduling.
            transaction.commit();
            ((BaseActivity) stepsListener.activity).fibiHeader.setProgressBarVisibility(false);
        }

    }

    public Step1ContinueClickListener(FlexStep1Fragment fragment)
    {
        this.fragment = fragment;
    }
}
