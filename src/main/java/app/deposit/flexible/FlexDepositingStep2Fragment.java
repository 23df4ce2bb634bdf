/*
 * Amount entry step of the flexible depositing flow, shown as step 3. onViewCreated sets the
 * titles, hides the options layout and the divider layout, and shows the amount view with a fixed
 * balance. It attaches AmountInputListener, which calls showAmountError or clearAmountError on
 * each amount change and so switches the continue button between disabled and enabled.
 * ContinueClickListener handles the continue tap, reading callback and getBinding to open the next
 * step.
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

import app.intent.ViewUtils;
import app.databinding2.NewDepositsBaseBinding;
import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.HashMap;

public final class FlexDepositingStep2Fragment extends PermissionFragment  {

    /**
     * Marker interface with no methods; ContinueClickListener casts it to the activity's
     * FragmentCallbacks.
     */
    public interface DepositingCallback {

    }

    public HashMap viewCache;
    public NewDepositsBaseBinding binding;
    /**
     * While this is null, ContinueClickListener ignores taps.
     */
    public DepositingCallback callback;

    // Blocks the continue button and shows the given error for the entered amount.
    public static final void showAmountError(FlexDepositingStep2Fragment fragment, String errorText) {
        fragment.binding.retryButton.setEnabled(false);
        fragment.binding.errorView.showError(errorText);
    }

    /**
     * Reverses showAmountError. Like it, it needs binding, so it only works after onCreateView.
     */
    public static final void clearAmountError(FlexDepositingStep2Fragment fragment) {
        fragment.binding.retryButton.setEnabled(true);
        fragment.binding.errorView.hideError();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the root to the container.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_flex_depositing_step2_layout,
                container, false);
        this.binding = (NewDepositsBaseBinding)binding;
        binding = this.binding;

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears viewCache if present; binding keeps its reference after the view is destroyed.
        HashMap hashMap = this.viewCache;
        if(hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Step indicator position 3; the next step, WithdrawalStepTwoFragment, uses 4.
        this.binding.stepProgress.setStepProgress(3);

        ViewUtils.setTextFromResources(this.binding.subtitleText, "mainBinding.depositTitle", this,
                R.string.new_deposits_flex_depositing_fragment3_title);

        ViewUtils.setTextFromResources(this.binding.titleText, "mainBinding.depositSubTitle",
                this, R.string.new_deposits_flex_depositing_fragment3_subtitle);

        TextView depositSubTitle = this.binding.titleText;
        depositSubTitle.setVisibility(View.VISIBLE);

        ViewDataBinding amountOptions = this.binding.includedLayout;
        View root = amountOptions.getRoot();
        // Hides the included options block so that only the free amount input shows on this step.
        root.setVisibility(View.GONE);

        ViewGroup dividerLayout = this.binding.rootLayout;
        dividerLayout.setVisibility(View.GONE);

        LinearLayout amount_layout = this.binding.amountView;
        amount_layout.setVisibility(View.VISIBLE);

        ViewUtils.setTextFromResources(this.binding.bodyText, "mainBinding.otherAmountTitle",
                this, R.string.new_deposits_add_amount_details_title);

        this.binding.amountView.setLinkVisibility(false);

        this.binding.amountView.setTitleVisibility(false);

        // The same amount text goes into the formatted resource string and is also passed as the
        // raw value.
        String balance = getString(R.string.new_deposits_withdraw_balance_amount, "150,088.44");
        String value = "150,088.44";
        this.binding.amountView.setBalance(balance, value);

        this.binding.amountView.setViewListener(new AmountInputListener());
        // Defaults to false, so a fresh screen keeps continue disabled until the amount listener
        // sees a non-zero value.
        boolean buttonState = false;
        if(savedInstanceState != null) {
            // Read only when saved state exists and has the key, with false as the fallback.
            buttonState = savedInstanceState.getBoolean("ContinueButtonState", false);
        }

        FibiFontButton continueButton = this.binding.retryButton;
        continueButton.setEnabled(buttonState);

        // The listener keeps this fragment and reads callback when tapped, so a callback assigned
        // after this point still takes effect.
        this.binding.retryButton.setOnClickListener(new ContinueClickListener(this));
    }

    // A zero amount keeps the user on this step.
    public final class AmountInputListener implements FibiNewDepositsDeposingAmountView.AmountChangeCallback {

        @Override
        public void onAmountChange(String amount){
            // The test is exact equality with 0.0, so any amount that parses as non-zero, however
            // small, clears the error and enables continue.
            if(AmountFormatter.parseAmount(amount) == 0.0d) {
                String errorText = getString(R.string.no_amount_to_transfer_error_message);
                showAmountError(FlexDepositingStep2Fragment.this, errorText);
            } else {
                clearAmountError(FlexDepositingStep2Fragment.this);
            }

        }

    }

    public static final FlexDepositingStep2Fragment newInstance() {
        Bundle args = new Bundle();
        FlexDepositingStep2Fragment fragment = new FlexDepositingStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor used by ContinueClickListener; it returns null before onCreateView has run.
     */
    public static final NewDepositsBaseBinding getBinding(FlexDepositingStep2Fragment fragInstance) {

        NewDepositsBaseBinding binding = fragInstance.binding;

        return binding;
    }
}
