/*
 * Runs the first step of the flexible deposit flow, where the user picks one of seven target views
 * before continuing. onCreateView inflates the layout and keeps its binding. onViewCreated then
 * sets the continue button's enabled state from the saved bundle, marks progress step 1, and
 * gathers the targets into a list. It gives each target a Step1TargetClickListener carrying its
 * position, and puts a Step1ContinueClickListener on the submit button. Target taps come back into
 * selectTarget, which reads both targets and binding, so it can only run after onViewCreated;
 * stepListener is set from outside and read by the continue listener.
 */
package app.deposit.flexible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NewDepositsStepBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsTargetView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlexStep1Fragment extends PermissionFragment
{
    /**
     * Emptied in onDestroyView; the null check there lets it stay unset.
     */
    public HashMap viewCache;
    /**
     * Set in onCreateView and read by every other method here; each read throws an
     * uninitialized-property exception while it is still null.
     */
    public NewDepositsStepBinding binding;
    /**
     * Filled in onViewCreated; click listeners refer to targets by their position in this list,
     * not by view identity.
     */
    public List<FibiNewDepositsTargetView> targets;
    /**
     * Assigned from outside this class; while it stays null the continue tap does nothing.
     */
    public StepListener stepListener;

    // Selects the target at the given index, clears all others and enables the continue button.
    public static final void selectTarget(FlexStep1Fragment fragment, int index)
    {
        // Reading targets before onViewCreated has filled it throws rather than skipping the
        // update.
        Collection targetList = fragment.targets;
        if (targetList == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("targets");
            throw null;
        }

        int i = 0;

        // Each position is visited once. With seven targets and index 2, position 2 gets its title
        // highlight and selected state set, while positions 0, 1 and 3 to 6 get both cleared. An
        // index outside 0 to 6 matches no position, so every target is cleared and the button
        // keeps its old state.
        for (int size = targetList.size(); i < size; ++i)
        {
            if (i == index)
            {
                List<FibiNewDepositsTargetView> currentTargets = fragment.targets;
                if (currentTargets == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("targets");
                    throw null;
                }

                FibiNewDepositsTargetView target = (FibiNewDepositsTargetView) currentTargets.get(index);
                target.setTitleSelection(true);
                currentTargets = fragment.targets;
                if (currentTargets == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("targets");
                    throw null;
                }

                target = (FibiNewDepositsTargetView) currentTargets.get(index);
                target.setSelected(true);
                NewDepositsStepBinding mainBinding = fragment.binding;
                if (mainBinding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                // Once any target has been chosen the button stays enabled, since no branch here
                // disables it.
                FibiFontButton continueButton = mainBinding.submitButton;
                Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
                continueButton.setEnabled(true);
                currentTargets = fragment.targets;
                if (currentTargets == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("targets");
                    throw null;
                }

                FibiFontTextView title = (FibiFontTextView) ((FibiNewDepositsTargetView) currentTargets.get(index)).findViewById(R.id.title);
                Intrinsics.checkExpressionValueIsNotNull(title, "targets[index].title");
                title.getText();
            } else
            {
                List<FibiNewDepositsTargetView> currentTargets = fragment.targets;
                if (currentTargets == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("targets");
                    throw null;
                }

                ((FibiNewDepositsTargetView) currentTargets.get(i)).setTitleSelection(false);
                currentTargets = fragment.targets;
                if (currentTargets == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("targets");
                    throw null;
                }

                ((FibiNewDepositsTargetView) currentTargets.get(i)).setSelected(false);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (inflater == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the cast requires the step-1 layout to generate a
        // NewDepositsStepBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.new_deposits_flex_depositing_step1_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026layout, container, false)");
        this.binding = (NewDepositsStepBinding) inflated;
        ViewDataBinding mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        return mainBinding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // The base class tears down first, then the cached entries are dropped.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null)
        {
            cache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        if (view == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        // With no saved bundle, or no value under the key, the button starts disabled and only a
        // target tap enables it.
        boolean restoreState = false;
        if (savedInstanceState != null)
        {
            restoreState = savedInstanceState.getBoolean("ContinueButtonState", false);
        }

        NewDepositsStepBinding mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        FibiFontButton continueButton = mainBinding.submitButton;
        Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
        continueButton.setEnabled(restoreState);
        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // Tells the shared progress indicator that this screen is step 1.
        mainBinding.stepProgress.setStepProgress(1);
        FibiNewDepositsTargetView[] targetViews = new FibiNewDepositsTargetView[7];
        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The array order fixes the list positions: position 0 is secondTarget and position 1 is
        // firstTarget, so a tap on firstTarget calls selectTarget with index 1.
        targetViews[0] = mainBinding.secondTarget;
        targetViews[1] = mainBinding.firstTarget;
        targetViews[2] = mainBinding.sixthTarget;
        targetViews[3] = mainBinding.fifthTarget;
        targetViews[4] = mainBinding.thirdTarget;
        targetViews[5] = mainBinding.seventhTarget;
        targetViews[6] = mainBinding.fourthTarget;
        this.targets = CollectionsKt.listOf(targetViews);
        Collection targetList = this.targets;
        if (targetList == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("targets");
            throw null;
        }

        int i = 0;

        // Each listener captures its own i at attach time, so the index it later passes is the
        // list position from this loop.
        for (int size = targetList.size(); i < size; ++i)
        {
            List<FibiNewDepositsTargetView> currentTargets = this.targets;
            if (currentTargets == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("targets");
                throw null;
            }

            currentTargets.get(i).setOnClickListener((View.OnClickListener) (new Step1TargetClickListener(this, i)));
        }

        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The continue listener reads stepListener on each tap, so the field may be assigned any
        // time before the first tap.
        mainBinding.submitButton.setOnClickListener((View.OnClickListener) (new Step1ContinueClickListener(this)));
    }

    public static final FlexStep1Fragment newInstance()
    {
        // The bundle is empty and nothing in this class reads arguments; all setup happens in the
        // view callbacks.
        Bundle args = new Bundle();
        FlexStep1Fragment fragment = new FlexStep1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has no methods; the continue listener casts the stored instance to the activity's callbacks
     * class to reach the activity.
     */
    public interface StepListener
    {
    }
}
