/*
 * Runs the amount step of the flexible deposit flow, where the user either picks one of three
 * preset amounts or switches to typing a free amount checked against a range. onCreateView stores
 * the inflated binding. onViewCreated sets progress step 2, fills the title and the other-amount
 * text, hides the subtitle, builds amountViews with a click listener per index, wires the
 * other-amount text and the continue button, and reads the button's enabled state from the saved
 * bundle. The static helpers all work through the binding and are called back from the listeners,
 * so none may run before onCreateView. The continue button is the single gate: a chosen preset or
 * a valid typed amount enables it, while switching to typed input or an invalid amount disables
 * it.
 */
package app.deposit.flexible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding2.NewDepositsBaseBinding;
import app.databinding2.ThreeOptionBinding;
import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.views.CheckableLinearLayout;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlexStep2Fragment extends PermissionFragment
{
    /**
     * Emptied in onDestroyView; the null check there lets it stay unset.
     */
    public HashMap viewCache;
    /**
     * Set in onCreateView; every helper and listener path goes through it, and each read throws an
     * uninitialized-property exception while it is still null.
     */
    public NewDepositsBaseBinding binding;
    /**
     * Filled in onViewCreated in the order thirdOption, secondOption, firstOption, so index 0
     * stands for the third option view in the layout.
     */
    public List<? extends CheckableLinearLayout> amountViews;
    /**
     * Assigned by Step1ContinueClickListener when it creates this fragment;
     * Step2ContinueClickListener navigates only while it is non-null.
     */
    public AmountStepListener stepListener;

    // Checks the amount option at the given index, unchecks the others and enables the continue button.
    public static final void selectAmount(FlexStep2Fragment fragment, int index)
    {
        Collection amountList = fragment.amountViews;
        if (amountList == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("amountsView");
            throw null;
        }

        int i = 0;

        // With three options and index 0, option 0 is checked and the button enabled, while
        // options 1 and 2 are unchecked. An index outside 0 to 2 unchecks all three and leaves the
        // button unchanged.
        for (int size = amountList.size(); i < size; ++i)
        {
            if (i == index)
            {
                List<? extends CheckableLinearLayout> currentViews = fragment.amountViews;
                if (currentViews == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("amountsView");
                    throw null;
                }

                CheckableLinearLayout selected = (CheckableLinearLayout) currentViews.get(index);
                selected.setChecked(true);
                NewDepositsBaseBinding mainBinding = fragment.binding;
                if (mainBinding == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
                    throw null;
                }

                // The continue button is the binding's retryButton field; selectAmount,
                // enableContinue, showOtherAmountInput, showAmountError and onViewCreated all
                // toggle this same view.
                FibiFontButton continueButton = mainBinding.retryButton;
                Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
                continueButton.setEnabled(true);
            } else
            {
                List<? extends CheckableLinearLayout> currentViews = fragment.amountViews;
                if (currentViews == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("amountsView");
                    throw null;
                }

                ((CheckableLinearLayout) currentViews.get(i)).setChecked(false);
            }
        }

    }

    /**
     * Runs from AmountInputListener when a typed amount passes the range check: it enables
     * continue and clears any message left by showAmountError, undoing both of that method's
     * effects.
     */
    public static final void enableContinue(FlexStep2Fragment fragment)
    {
        NewDepositsBaseBinding mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        FibiFontButton continueButton = mainBinding.retryButton;
        Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
        continueButton.setEnabled(true);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        mainBinding.errorView.hideError();
    }

    // Hides the preset amount options and shows the free amount input instead.
    public static final void showOtherAmountInput(FlexStep2Fragment fragment)
    {
        NewDepositsBaseBinding mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        ViewDataBinding amountOptions = mainBinding.includedLayout;
        Intrinsics.checkExpressionValueIsNotNull(amountOptions, "mainBinding.amountOptions");
        View optionsRoot = amountOptions.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(optionsRoot, "mainBinding.amountOptions.root");
        // GONE, so the preset options and the divider take no space.
        optionsRoot.setVisibility(View.GONE);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The divider container is hidden together with the preset options.
        ViewGroup dividerLayout = mainBinding.rootLayout;
        Intrinsics.checkExpressionValueIsNotNull(dividerLayout, "mainBinding.dividerLayout");
        dividerLayout.setVisibility(View.GONE);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        LinearLayout otherAmountView = mainBinding.amountView;
        Intrinsics.checkExpressionValueIsNotNull(otherAmountView, "mainBinding.otherAmountView");
        otherAmountView.setVisibility(View.VISIBLE);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // Continue is disabled on switching even when a preset was already chosen; with the
        // presets hidden, only a typed amount that passes validation can enable it again through
        // enableContinue.
        FibiFontButton continueButton = mainBinding.retryButton;
        Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
        continueButton.setEnabled(false);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        mainBinding.amountView.setLinkVisibility(false);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        mainBinding.amountView.setTitleVisibility(false);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The range is passed as text, and AmountInputListener checks against the same two
        // literals, so changing the limits means changing both places.
        mainBinding.amountView.setAmountRange("100", "5200");
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // A new listener instance is attached on every call; it holds this fragment through the
        // inner-class reference and validates each amount the view reports.
        mainBinding.amountView.setViewListener(fragment.new AmountInputListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (inflater == null)
        {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // cast requires this layout to generate a NewDepositsBaseBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.new_deposits_flex_depositing_step2_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026layout, container, false)");
        this.binding = (NewDepositsBaseBinding) inflated;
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

        NewDepositsBaseBinding mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // Marks this screen as step 2 in the progress indicator.
        mainBinding.stepProgress.setStepProgress(2);

        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The amount title string is written to the subtitleText view, while titleText is hidden
        // below.
        app.intent.ViewUtils.setTextFromFragment(mainBinding.subtitleText, "mainBinding.depositTitle", this, R.string.new_deposits_flex_depositing_amount_title);
        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        TextView subTitle = mainBinding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(subTitle, "mainBinding.depositSubTitle");
        subTitle.setVisibility(View.GONE);
        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The body text shows the other-amount label and doubles as the tap target that switches
        // to typed input further down.
        app.intent.ViewUtils.setTextFromFragment(mainBinding.bodyText, "mainBinding.otherAmountTitle", this, R.string.new_deposits_flex_depositing_amount_other);
        CheckableLinearLayout[] options = new CheckableLinearLayout[3];
        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The array order fixes the list positions: position 0 is thirdOption and position 2 is
        // firstOption, so a tap on firstOption calls selectAmount with index 2.
        ThreeOptionBinding amountOptions = mainBinding.includedLayout;
        options[0] = amountOptions.thirdOption;
        options[1] = amountOptions.secondOption;
        options[2] = amountOptions.firstOption;
        this.amountViews = CollectionsKt.listOf(options);
        Collection amountList = this.amountViews;
        if (amountList == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("amountsView");
            throw null;
        }

        int i = 0;

        // Each listener keeps its own loop index, so a tap reports the option's position in
        // amountViews.
        for (int size = amountList.size(); i < size; ++i)
        {
            List<? extends CheckableLinearLayout> currentViews = this.amountViews;
            if (currentViews == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("amountsView");
                throw null;
            }

            currentViews.get(i).setOnClickListener((View.OnClickListener) (new Step2AmountClickListener(this, i)));
        }

        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        mainBinding.bodyText.setOnClickListener((View.OnClickListener) (new Step2OtherAmountClickListener(this)));
        // The saved flag is applied after the listeners are set; with no bundle, or no value under
        // the key, continue starts disabled.
        boolean restoreState = false;
        if (savedInstanceState != null)
        {
            restoreState = savedInstanceState.getBoolean("ContinueButtonState", false);
        }

        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        FibiFontButton continueButton = mainBinding.retryButton;
        Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
        continueButton.setEnabled(restoreState);
        mainBinding = this.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        // The continue listener reads stepListener and the typed amount at tap time, not when it
        // is attached.
        mainBinding.retryButton.setOnClickListener((View.OnClickListener) (new Step2ContinueClickListener(this)));
    }

    /**
     * Disables continue and shows the given text in the error view; enableContinue is the only
     * method here that reverses both.
     */
    public static final void showAmountError(FlexStep2Fragment fragment, String amountsErrorText)
    {
        NewDepositsBaseBinding mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        FibiFontButton continueButton = mainBinding.retryButton;
        Intrinsics.checkExpressionValueIsNotNull(continueButton, "mainBinding.depositingContinueBtn");
        continueButton.setEnabled(false);
        mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        mainBinding.errorView.showError(amountsErrorText);
    }

    /**
     * Gives the fragment an empty arguments bundle; nothing in this class reads it back.
     */
    public static final FlexStep2Fragment newInstance()
    {
        Bundle args = new Bundle();
        FlexStep2Fragment fragment = new FlexStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the continue listener read the binding from outside, with the same check that throws
     * when the view has not been created.
     */
    public static final NewDepositsBaseBinding getBinding(FlexStep2Fragment fragment)
    {
        NewDepositsBaseBinding mainBinding = fragment.binding;
        if (mainBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
            throw null;
        }

        return mainBinding;
    }

    /**
     * Has no methods; Step2ContinueClickListener casts the stored instance to the activity's
     * callbacks class to reach the activity.
     */
    public interface AmountStepListener
    {
    }

    // Validates the typed amount against the allowed range and shows an error or enables continuing.
    public final class AmountInputListener implements FibiNewDepositsDeposingAmountView.AmountChangeCallback
    {
        @Override
        public void onAmountChange(String amount)
        {
            // Both sides go through parseAmount, so the typed text and the limits are compared as
            // doubles parsed the same way.
            double amountValue = AmountFormatter.parseAmount(amount);
            String errorText;
            FlexStep2Fragment fragment;
            // The bounds are inclusive: for example 50 fails and shows the range error, 100 and
            // 5200 pass, and 300 passes and enables continue.
            if (amountValue < AmountFormatter.parseAmount("100") || amountValue > AmountFormatter.parseAmount("5200"))
            {
                fragment = FlexStep2Fragment.this;
                errorText = fragment.getString(R.string.new_deposits_deposit_amount_error_text);
                Intrinsics.checkExpressionValueIsNotNull(errorText, "getString(R.string.new_d\u2026eposit_amount_error_text)");
                FlexStep2Fragment.showAmountError(fragment, errorText);
            } else if (amountValue == (double) 0)
            {
                fragment = FlexStep2Fragment.this;
                errorText = fragment.getString(R.string.no_amount_to_transfer_error_message);
                Intrinsics.checkExpressionValueIsNotNull(errorText, "getString(R.string.no_am\u2026o_transfer_error_message)");
                FlexStep2Fragment.showAmountError(fragment, errorText);
            } else
            {
                // enableContinue also hides the error view, so correcting an out-of-range amount
                // clears the earlier message.
                FlexStep2Fragment.enableContinue(FlexStep2Fragment.this);
            }

        }
    }
}
