/*
 * First step of updating or renewing a deposit. onCreate reads the deposit and the update/renew
 * flag from the arguments. onViewCreated then fills the title, the amount details view and a
 * day-of-month spinner, and wires the listeners. Amount edits and day selections both go through
 * validateAmount, which enables the continue button or disables it through showError. The static
 * accessors let the listener classes reach the binding and selected day, and the continue button's
 * enabled state is saved and restored when the view is recreated.
 */
package app.ui.newdeposits.withdrawal;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;

import app.intent.ViewUtils;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.DepositResponse;
import app.databinding2.NewDepositReviewBinding;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsAmountDetailsView;
import com.evnenix.ui.views.fonts.FibiFontButton;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class UpdateDepositStepOneFragment extends PermissionFragment {
    /**
     * Set from newInstance; true picks the update title, while false puts the renew title in front
     * of it.
     */
    public boolean isUpdateAction;
    public DepositResponse depositData;
    /**
     * Day of month, 1 to 31, seeded from the deposit's depositDay and later set from the spinner
     * as position + 1.
     */
    public int selectedDay;
    public NewDepositReviewBinding binding;
    public HashMap viewCache;
    /**
     * ContinueClickListener does anything only while this is non-null.
     */
    public DepositUpdateListener listener;

    /**
     * The argument keys must match those read in onCreate, which throws when the deposit entry is
     * missing.
     */
    public static final UpdateDepositStepOneFragment newInstance(DepositResponse depositResponse, boolean isUpdateAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("newDepositUpdateDepositData", depositResponse);
        bundle.putBoolean("action_type", isUpdateAction);
        UpdateDepositStepOneFragment fragment = new UpdateDepositStepOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or deposit data throw NullPointerException rather than leaving
        // depositData null for onViewCreated.
        if (arguments == null) {
            throw new NullPointerException();
        }
        Parcelable parcelable = arguments.getParcelable("newDepositUpdateDepositData");
        if (parcelable == null) {
            throw new NullPointerException();
        }
        this.depositData = (DepositResponse) parcelable;
        Bundle arguments2 = getArguments();
        if (arguments2 == null) {
            throw new NullPointerException();
        }
        // getBoolean returns false when the key is absent, which selects the renew title.
        this.isUpdateAction = arguments2.getBoolean("action_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_withdrawal_step_one_layout, container, false);
        // Kept for the fragment's lifetime and read by the listener classes through getBinding.
        this.binding = (NewDepositReviewBinding) viewDataBinding;
        viewDataBinding = this.binding;
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Button continueButton = this.binding.submitButton;
        // Saved so that a recreated view keeps the button state that validateAmount last set.
        outState.putBoolean("ContinueButtonState", continueButton.isEnabled());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A fresh view starts with continue disabled. Only validateAmount accepting an amount, or
        // a restored saved state, turns it on.
        boolean continueState = savedInstanceState != null ? savedInstanceState.getBoolean("ContinueButtonState", false) : false;
        FibiFontButton continueButton = this.binding.submitButton;
        continueButton.setEnabled(continueState);

        String depositDay = ((DepositResponse.DepositInfo) this.depositData.message).depositDay;
        if (depositDay == null) {
            throw new NullPointerException();
        }
        this.selectedDay = AmountFormatter.parseAmountInt(depositDay);

        TextView typeName = this.binding.footerText;
        Object[] nameArgs = new Object[1];
        nameArgs[0] = this.depositData.getDepositName();
        String depositName = this.getString(R.string.new_deposits_to_deposit_format, nameArgs);
        // For update, the title is the update text with the deposit name. For renew, the renew
        // text goes in front of that same text, so depositName appears in both.
        String title = this.isUpdateAction ? this.getString(R.string.new_deposits_update_deposit_title, depositName)
                : this.getString(R.string.new_deposits_renew_deposit_title) + this.getString(R.string.new_deposits_update_deposit_title, depositName);
        SpannableTextBuilder text = new SpannableTextBuilder(title);
        // Finds depositName inside the title so that only that part gets the medium font and the
        // yellow color.
        SpannableTextBuilder.SpanRange fontRange = text.findRange(depositName, 0);
        FragmentActivity fontContext = ViewUtils.bindResourceToActivity(this, fontRange, R.dimen.font_size_24);
        // A null context throws before the span is styled.
        if (fontContext == null) {
            throw new NullPointerException();
        }
        fontRange.addStringRes(fontContext, R.string.reforma_medium);
        fontRange.addColor(this.getResources().getColor(R.color.gto_yellow_line));
        typeName.setText(text.text);

        this.binding.amountDetails.reset();

        FibiNewDepositsAmountDetailsView amountDetails = this.binding.amountDetails;
        Object[] presentValueArgs = new Object[1];
        presentValueArgs[0] = this.depositData.getPresentValue();
        String presentValueText = getString(R.string.new_deposits_withdraw_current_value, presentValueArgs);
        amountDetails.setCurrentValue(presentValueText, this.depositData.getPresentValue());

        amountDetails = this.binding.amountDetails;
        String amountTitle = getString(R.string.new_deposits_freeze_deposit_monthly_deposit);
        amountDetails.setAmountTitle(amountTitle);

        amountDetails = this.binding.amountDetails;
        // Prefills the amount with the deposit's current monthly deposit, formatted.
        amountDetails.setAmountValue(AmountFormatter.formatAmount(((DepositResponse.DepositInfo) this.depositData.message).monthlyDeposit).toString(), true);

        amountDetails = this.binding.amountDetails;
        String minAmount = this.depositData.getMinSum();
        // These are the bounds that validateAmount checks against.
        amountDetails.setAmountRange(minAmount, this.depositData.getMaxSum());

        amountDetails = this.binding.amountDetails;
        Object[] balanceArgs = new Object[1];
        balanceArgs[0] = this.depositData.getWithdrawnBeforeAction();
        String balanceText = getString(R.string.new_deposits_update_deposit_balance_amount, balanceArgs);
        amountDetails.setBalanceAmount(balanceText, this.depositData.getWithdrawnBeforeAction());

        // Registered after the prefills above. Later amount edits go to validateAmount, and the
        // details tap goes to showInfoDialog.
        this.binding.amountDetails.setViewListener(new AmountDetailsListener());

        TextView spinnerTitle = this.binding.accountSelector.titleText;
        Object[] dayArgs = new Object[1];
        // The first title shows depositDay as stored; DateSpinnerListener later rewrites it
        // zero-padded, such as "05".
        dayArgs[0] = ((DepositResponse.DepositInfo) this.depositData.message).depositDay;
        spinnerTitle.setText(getString(R.string.new_deposits_update_deposit_date_spinner_title, dayArgs));

        ViewDataBinding dateSpinnerView = this.binding.accountSelector;
        dateSpinnerView.getRoot().setOnClickListener(new DateSpinnerClickListener(this));

        // Day-of-month options "01".."31"
        Iterable<Integer> days = new IntRange(1, 31);
        // IntRange is not a Collection, so collectionSizeOrDefault returns the default 10 as a
        // starting capacity and the list grows to 31.
        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(days, 10);
        ArrayList<String> dayOptions = new ArrayList<>(capacity);
        Iterator<Integer> iterator = days.iterator();
        while (iterator.hasNext()) {
            // The range iterator is an IntIterator, so nextInt yields 1 to 31, formatted as "01"
            // to "31".
            Object[] formatArgs = new Object[]{((IntIterator) iterator).nextInt()};
            String day = String.format("%02d", Arrays.copyOf(formatArgs, formatArgs.length));
            dayOptions.add(day);
        }

        FragmentActivity activity = this.getActivity();
        // The adapter needs the activity as context, so a detached fragment throws here.
        if (activity == null) {
            throw new NullPointerException();
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_text_view_item, dayOptions);

        AppCompatSpinner daySpinner = this.binding.accountSelector.spinner;
        daySpinner.setAdapter(adapter);

        // The list index is the day minus one, so selectedDay 15 selects index 14, the "15" entry.
        this.binding.accountSelector.spinner.setSelection(this.selectedDay - 1);

        ViewDataBinding spinnerView = this.binding.accountSelector;
        View spinnerRoot = spinnerView.getRoot();
        spinnerRoot.setVisibility(View.VISIBLE);

        Spinner spinner = this.binding.accountSelector.spinner;
        // Set after setSelection. A Spinner still reports its current selection to the listener
        // once laid out, which runs DateSpinnerListener's title and validation path.
        spinner.setOnItemSelectedListener(new DateSpinnerListener());

        TextView dateNote = this.binding.titleView;
        dateNote.setVisibility(View.VISIBLE);

        this.binding.comments.setDirectionalText(getString(R.string.new_deposits_suspension_renew_deposit_legal_note), 2);

        // Continue hands off to ContinueClickListener, which reads the amount and selectedDay.
        this.binding.submitButton.setOnClickListener(new ContinueClickListener(this));
    }

    /**
     * These static accessors give the listener classes access to the fragment's state and actions.
     */
    public static final int getSelectedDay(UpdateDepositStepOneFragment fragment) {
        return fragment.selectedDay;
    }

    public static final void setSelectedDay(UpdateDepositStepOneFragment fragment, int selectedDay) {
        fragment.selectedDay = selectedDay;
    }

    public static final void onAmountChanged(UpdateDepositStepOneFragment fragment, String amount) {
        fragment.validateAmount(amount);
    }

    public static final NewDepositReviewBinding getBinding(UpdateDepositStepOneFragment fragment) {
        return fragment.binding;
    }

    public static final void onInfoClicked(UpdateDepositStepOneFragment fragment) {
        fragment.showInfoDialog();
    }

    // Enables the continue button only for a non-zero amount within the deposit's min/max range
    public final void validateAmount(String amount) {
        // Checks run in the order min, max, zero, and the first failure wins. With min "100" and
        // max "5000", both "50" and "6000" get the range error, and "1000" enables continue. A
        // zero amount reaches the no-amount message only when the minimum is not above zero.
        double value = AmountFormatter.parseAmount(amount);
        String errorText;
        if (value < AmountFormatter.parseAmount(depositData.getMinSum())) {
            errorText = getString(R.string.new_deposits_deposit_amount_error_text);
            showError(errorText);
            return;
        }
        if (value > AmountFormatter.parseAmount(depositData.getMaxSum())) {
            errorText = getString(R.string.new_deposits_deposit_amount_error_text);
            showError(errorText);
            return;
        }
        if (value == 0.0) {
            errorText = getString(R.string.no_amount_to_transfer_error_message);
            showError(errorText);
            return;
        }
        FibiFontButton continueButton = binding.submitButton;
        continueButton.setEnabled(true);
        binding.errorView.hideError();
    }

    /**
     * Disables continue along with the message, so the button stays off until a later amount
     * passes validateAmount.
     */
    public final void showError(String errorText) {
        FibiFontButton continueButton = this.binding.submitButton;
        continueButton.setEnabled(false);
        this.binding.errorView.showError(errorText);
    }

    public final void showInfoDialog() {
        // The dialog is added in the activity's main layout container in a back-stack transaction,
        // and its primary button calls onBackPressed through BackClickListener.
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.setContent(getString(R.string.new_deposits_info_text));
        dialog.primaryClickListener = new BackClickListener(this);
        dialog.setCloseOnly(true);
        FragmentManager fragmentManager = getFragmentManager();
        // Throws when the fragment is not attached.
        if (fragmentManager == null) {
            throw new NullPointerException();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.activityMainLayout, dialog);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Declares no methods; ContinueClickListener only tests the field for null.
     */
    public interface DepositUpdateListener {
    }

    /**
     * Passes the amount view's callbacks on: edits go to validateAmount, and the details tap opens
     * the info dialog.
     */
    public final class AmountDetailsListener implements FibiNewDepositsAmountDetailsView.AmountDetailsListener {
        @Override
        public void onAmountChanged(String newAmount) {
            UpdateDepositStepOneFragment.onAmountChanged(UpdateDepositStepOneFragment.this, newAmount);
        }

        @Override
        public void onDetailsClicked() {
            onInfoClicked(UpdateDepositStepOneFragment.this);
        }
    }

    public final class DateSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // Spinner positions start at 0, so position 4 stores day 5 and the title shows "05".
            setSelectedDay(UpdateDepositStepOneFragment.this, position + 1);
            TextView spinnerTitle = getBinding(UpdateDepositStepOneFragment.this).accountSelector.titleText;
            Object[] titleArgs = new Object[1];
            Object[] formatArgs = new Object[]{getSelectedDay(UpdateDepositStepOneFragment.this)};
            String day = String.format("%02d", Arrays.copyOf(formatArgs, formatArgs.length));
            titleArgs[0] = day;
            spinnerTitle.setText(getString(R.string.new_deposits_update_deposit_date_spinner_title, titleArgs));
            // Validates the amount currently in the view again, so the continue button and error
            // match it after the day change.
            onAmountChanged(UpdateDepositStepOneFragment.this, getBinding(UpdateDepositStepOneFragment.this).amountDetails.getAmountValueString());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
