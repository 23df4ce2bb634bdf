/*
 * Handles the continue tap on the amount step by adding the next step's fragment over the amount
 * fragment in the host activity. It needs the amount fragment's stepListener, cast to the
 * activity's callbacks class, and a non-null amount string from the typed-amount view; without a
 * listener the tap does nothing.
 */
package app.deposit.flexible;

import android.view.View;

import app.databinding.BaseActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.flexible_depositing.FibiNewDepositsFlexibleDepositingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Step2ContinueClickListener implements View.OnClickListener
{
    public final FlexStep2Fragment fragment;

    // Moves from the amount step to the next step.
    @Override
    public final void onClick(View it)
    {
        FlexStep2Fragment currentFragment = this.fragment;
        FlexStep2Fragment.AmountStepListener listener = currentFragment.stepListener;
        if (listener != null)
        {
            // A null amount string throws here, before the header or any fragment is touched.
            String amountValueString = FlexStep2Fragment.getBinding(currentFragment).amountView.getAmountValueString();
            FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks stepsListener = (FibiNewDepositsFlexibleDepositingActivity.FragmentCallbacks) listener;
            if (amountValueString == null)
            {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "amountValueString");
                throw null;
            }
            ((BaseActivity) stepsListener.activity).fibiHeader.setProgressBarVisibility(true);
            ((BaseActivity) stepsListener.activity).fibiHeader.setIsBackButton(true);
            FlexDepositingStep2Fragment nextFragment = FlexDepositingStep2Fragment.newInstance();
            // The next fragment gets its own callbacks object on the same activity through its
            // callback field.
            nextFragment.callback = stepsListener.activity.new FragmentCallbacks();
            FragmentTransaction transaction = stepsListener.activity.getSupportFragmentManager().beginTransaction();
            // The amount fragment must be registered under the activity's step-2 tag; otherwise a
            // null pointer exception is thrown before committing.
            Fragment amountFragment = stepsListener.activity.getSupportFragmentManager()
                    .findFragmentByTag(FibiNewDepositsFlexibleDepositingActivity.getStep2Tag(stepsListener.activity));
            if (amountFragment == null)
            {
                Intrinsics.throwNpe();
                throw null;
            }
            // As in step 1, the previous fragment is hidden and the add goes on the back stack, so
            // back returns to the amount step with its state.
            transaction.hide(amountFragment);
            transaction.add(R.id.fragmentLayout, nextFragment, FibiNewDepositsFlexibleDepositingActivity.getThirdFragmentTag(stepsListener.activity));
            transaction.addToBackStack(null);
            transaction.commit();
            ((BaseActivity) stepsListener.activity).fibiHeader.setProgressBarVisibility(false);
        }

    }

    public Step2ContinueClickListener(FlexStep2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
