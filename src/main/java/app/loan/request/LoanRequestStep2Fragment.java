package app.loan.request;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.fragment.app.FragmentTransaction;

import app.ui.base.PermissionFragment;
import app.session.AnalyticsTracker;
import app.dialog.InfoDialog;
import app.dialog.adapters.ListSpinnerAdapter;
import app.ui.listeners2.DecimalInputWatcher;
import app.navigation.AmountFormatter;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.SellBuyForexData;
import com.evnenix.data.loans.PaymentsData;
import com.evnenix.ui.loans.loans_request.LoanRequestCommissionsTableActivity;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.FibiSpinner;
import com.evnenix.ui.views.WheelPickerView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Second step of the loan request: number of payments, start date and goal of the loan.
 */
public class LoanRequestStep2Fragment extends PermissionFragment
{
    /**
     * Declares no methods. Every listener below casts callback to
     * LoansRequestMainActivity.MessageListener to reach its activity, so any other implementation
     * assigned here throws ClassCastException on the first submit.
     */
    public interface LoanRequestCallback
    {

    }

    // Callback to submit request to underlying activity
    public LoanRequestCallback callback;

    // UI Elements
    public AmountTextView paymentAmountView;
    public FibiFontTextView primeCommissionView;
    public FibiFontTextView primeCommissionRateView;
    public FibiFontAmountEditText amountEditText;

    public WheelPickerView wheelPicker;
    public FibiFontButton continueButton;
    public FibiErrorView errorView;

    public FibiErrorView paymentsErrorView;
    public FibiFontTextView startDateView;
    public FibiFontTextView goalView;
    public FibiSpinner goalSpinner;
    public FibiFontTextView graceView;

    // UI flags
    public boolean ignoreTextChange = false;

    // Data
    public int selectedPayments = 0;
    /**
     * Holds only until onViewCreated, which replaces it with the first-payment date from
     * paymentsData.
     */
    public Date startDate = new Date();
    public PaymentsData paymentsData;
    public SellBuyForexData.IdValueEntity selectedGoal = null;

    /**
     * When true, the payment count and goal are fixed. The wheel, edit button, goal listeners and
     * commissions link are never wired, and continue sends calbeTixGoalId instead of
     * selectedGoal.
     */
    public boolean isCalbeTix;
    public String calbeTixGoal;
    public String calbeTixGoalId;

    // Formatter for UI date elements
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Callers must still put RESPONSE_DATA_KEY in the arguments. onViewCreated dereferences
     * paymentsData with no null check.
     */
    public LoanRequestStep2Fragment()
    {
        ViewUtils.setEmptyArguments(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        paymentsData = args.getParcelable("RESPONSE_DATA_KEY");
        isCalbeTix = args.getBoolean("EXTRA_IS_BRANCH_LOAN", false);
        calbeTixGoal = args.getString("EXTRA_BRANCH_LOAN_GOAL");
        calbeTixGoalId = args.getString("EXTRA_BRANCH_LOAN_GOAL_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate content
        View v = inflater.inflate(R.layout.loan_request_step2, null);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        // Layout Views
        AmountTextView loanRequestAmountValueView = (AmountTextView) v.findViewById(R.id.loanRequestAmountValue);
        amountEditText = (FibiFontAmountEditText) v.findViewById(R.id.loanPaymentsSliderEditText);
        wheelPicker = (WheelPickerView) v.findViewById(R.id.wheelPicker);
        View editTextDashedLine = v.findViewById(R.id.loanPaymentsSliderEditTextDashedLine);
        View wheelPickerLayout = v.findViewById(R.id.loanPaymentsSliderWheelPickerLayout);
        paymentsErrorView = (FibiErrorView) v.findViewById(R.id.loanRequestPaymentsErrorView);
        errorView = (FibiErrorView) v.findViewById(R.id.loanRequestErrorView);
        continueButton = (FibiFontButton) v.findViewById(R.id.loanRequestContinueButton);
        View editButton = v.findViewById(R.id.editButton);
        paymentAmountView = (AmountTextView) v.findViewById(R.id.loanRequestPaymentAmount);
        primeCommissionView = (FibiFontTextView) v.findViewById(R.id.loanRequestPrimeCommission);
        primeCommissionRateView = (FibiFontTextView) v.findViewById(R.id.loanRequestPrimeCommissionRate);
        View startDateView = v.findViewById(R.id.loanRequestStartDateLayout);
        this.startDateView = (FibiFontTextView) v.findViewById(R.id.loanRequestStartDateValue);
        View goalView = v.findViewById(R.id.loanRequestGoalLayout);
        this.goalView = (FibiFontTextView) v.findViewById(R.id.loanRequestGoalValue);
        goalSpinner = (FibiSpinner) v.findViewById(R.id.loanRequestGoalSpinner);
        graceView = (FibiFontTextView) v.findViewById(R.id.loanRequestGraceTextView);
        ImageButton ribitInfoButton = (ImageButton) v.findViewById(R.id.ribitInfoButton);
        ImageButton grandInfoButton = (ImageButton) v.findViewById(R.id.kerenInfoButton);
        TextView commissionsTableLink = (FibiFontTextView) v.findViewById(R.id.loanRequestCommissionsTableLink);
        ImageView spinnerArrow = (ImageView) v.findViewById(R.id.loanRequestSpinnerArrowImageView);

        // Bounds and the current count arrive as strings. selectedPayments starts at the server's
        // count, so the wheel and text listeners resubmit only when the user picks a different
        // number.
        int paymentsMin = AmountFormatter.parseAmountInt(paymentsData.getMinNumOfPayments());
        int paymentsMax = AmountFormatter.parseAmountInt(paymentsData.getMaxNumOfPayments());
        selectedPayments = AmountFormatter.parseAmountInt(paymentsData.getPayment());

        // If is "from branch loan", disable the wheel picker
        if (!isCalbeTix)
        {
            // Configure Wheel Picker
            int visibleItemsNum = getResources().getInteger(R.integer.loan_request_payments_wheel_visible_items_number);
            int intervalItemsNum = getResources().getInteger(R.integer.loan_request_payments_wheel_interval);
            wheelPicker.configureSimple(visibleItemsNum, intervalItemsNum);
            wheelPicker.setRange(paymentsMin, paymentsMax, selectedPayments);
            wheelPicker.setWheelPickerValueListener(new WheelValueListener());

            // Add handlers
            editButton.setOnClickListener(new EditAmountClickListener());
            GoalSpinnerListener goalSpinnerListener = new GoalSpinnerListener();
            goalView.setOnClickListener(goalSpinnerListener);
            goalSpinner.setOnItemSelectedListener(goalSpinnerListener);
            commissionsTableLink.setOnClickListener(new CommissionsLinkListener());
        }
        else
        {
            // Hide and disable wheel picker elements for branch loan
            amountEditText.setEnabled(false);
            editTextDashedLine.setVisibility(View.GONE);
            wheelPickerLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            spinnerArrow.setVisibility(View.INVISIBLE);
            commissionsTableLink.setVisibility(View.GONE);
        }

        // Layout Data
        loanRequestAmountValueView.setText(paymentsData.getSchumHalvaa());

        continueButton.setOnClickListener(new NextClickListener());

        // The watcher is attached before setText on the next lines. That setText therefore runs
        // onTextChanged, which scrolls the wheel to the server's count and sets the error and
        // continue-button state from it.
        AmountTextWatcher amountTextWatcher = new AmountTextWatcher();
        amountEditText.setEditTextListener(amountTextWatcher);
        amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        amountEditText.setText(paymentsData.getPayment());

        // Allow getting popups for information
        ribitInfoButton.setOnClickListener(new MoreInfoClickListener(
                getString(R.string.loan_request_ribit_info_title),
                getString(R.string.loan_request_ribit_info_content)
        ));

        // Format the "last grace date" for display in info popup
        SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
        String graceLastDate = fmt.format(paymentsData.getGraceLastDateParsed());
        grandInfoButton.setOnClickListener(new MoreInfoClickListener(
                getString(R.string.loan_request_keren_info_title),
                getString(R.string.loan_request_keren_info_content,
                        paymentsData.getGraceMaxDelay(), graceLastDate)
        ));

        loanRequestAmountValueView.setCurrency(0);
        paymentAmountView.setCurrency(0);

        startDateView.setOnClickListener(new StartDateClickListener());

        // Bind data
        bindPayments(paymentsData);

        // The start date begins at the first-payment date with the time fields set to zero.
        // updateStartDateView hides the grace text until a later date is picked.
        Calendar startDateCal = Calendar.getInstance();
        startDateCal.setTime(paymentsData.getFirstPaymentSourceParsed());
        startDateCal.set(Calendar.HOUR, 0);
        startDateCal.set(Calendar.MINUTE, 0);
        startDateCal.set(Calendar.SECOND, 0);
        startDateCal.set(Calendar.MILLISECOND, 0);
        startDate = startDateCal.getTime();
        updateStartDateView();

        // Setup the spinner and selection
        selectedGoal = new SellBuyForexData.IdValueEntity();
        // With null or empty goals, selectedGoal stays a fresh empty entity, no adapter is set and
        // the goal text is left untouched. Continue then sends that entity's id.
        ArrayList<SellBuyForexData.IdValueEntity> goals = paymentsData.getGoals();
        if (goals != null && goals.size() > 0)
        {
            // Defaults to the first goal. Any entry whose id equals getSelectedGoal() replaces it,
            // and the last match wins. getSelectedGoal() must be non-null here, or equals() throws
            // NullPointerException.
            selectedGoal = goals.get(0);
            ArrayList<String> goalValues = new ArrayList<>();
            for (SellBuyForexData.IdValueEntity goal : goals)
            {
                goalValues.add(goal.getValue());
                if (paymentsData.getSelectedGoal().equals(goal.getId()))
                {
                    selectedGoal = goal;
                }
            }

            // If from branch, just display the selection text
            if (isCalbeTix)
            {
                this.goalView.setText(calbeTixGoal);
            }
            else
            {
                // Default
                ListSpinnerAdapter<String> spinnerAdapter = new ListSpinnerAdapter<>(getActivity(), goalValues);
                goalSpinner.setAdapter(spinnerAdapter);

                // selectedGoal is an element of goals, so indexOf finds it whenever equals()
                // matches identity.
                goalSpinner.setSelection(goals.indexOf(selectedGoal));
                this.goalView.setText(selectedGoal.getValue());
            }
        }

        // Setup grace text
        graceView.setText(paymentsData.getGraceRemark());
    }

    /**
     * Updates the start date view.
     * Once start date is changed, update the "grace" text visibility, if at all need to be visible.
     */
    public final void updateStartDateView()
    {
        // The grace text shows only when the start date is strictly after the first-payment date.
        // An equal date (compareTo == 0) hides it. The comparison uses the unmodified parsed date,
        // including its time of day.
        startDateView.setText(dateFormat.format(startDate));
        int i = startDate.compareTo(paymentsData.getFirstPaymentSourceParsed());
        boolean isAfter = i > 0;
        graceView.setVisibility(isAfter ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies data to UI elements
     *
     * @param paymentsData data
     */
    public void bindPayments(final PaymentsData paymentsData)
    {
        // Replaces the stored data. Later reads of goals, limits, grace dates and the commissions
        // table all use the new object.
        this.paymentsData = paymentsData;

        paymentAmountView.setText(paymentsData.getMonthlyPayback());
        // The total and the rate are both shown with two decimal places.
        primeCommissionView.setText(getString(R.string.loan_request_step2_prime_commission_format, AmountFormatter.formatAmount(paymentsData.getRibitTotal(), 2)));
        primeCommissionRateView.setText(getString(R.string.loan_request_step2_prime_commission_rate_format, AmountFormatter.formatAmount(paymentsData.getPrimeRate(), 2)));
    }

    public void runWithMessage(String message)
    {
        // Goes through runOnUiThreadIfAdded, so callers need not be on the main thread.
        runOnUiThreadIfAdded(new ShowErrorRunnable(this, message));
    }

    /**
     * Handler class to handle changing the payments amount via an editable amount text view.
     * Will also change the amount by scrolling the wheel picker value to the new value.
     * If illegal amount was entered, continue will get disabled.
     */
    private class AmountTextWatcher extends DecimalInputWatcher
    {
        /**
         * While true, finishEditing never submits, so an out-of-range count cannot reach the
         * activity.
         */
        public boolean paymentsErrorShown = false;

        public AmountTextWatcher()
        {
            super(amountEditText);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // One-shot flag. It swallows exactly one change, which is the echo of
            // WheelValueListener's own setText, and then re-arms normal handling.
            if (ignoreTextChange)
            {
                ignoreTextChange = false;
                return;
            }

            // An edit that neither removes nor inserts characters is skipped. A replacement of
            // the same length, such as selecting "12" and typing "36", is revalidated here.
            if (before == 0 && count == 0)
            {
                return;
            }

            // Empty text counts as 0 payments. A false result from the wheel is treated as outside
            // the min–max range.
            if (!wheelPicker.smoothScrollToValue(s.toString().isEmpty() ? 0 : AmountFormatter.parseAmountInt(s.toString())))
            {
                // Payment number is out of range, disable next button and show error message
                String paymentsErrorMessage = getString(R.string.loan_request_step2_payments_error,
                        paymentsData.getMinNumOfPayments() + " - " + paymentsData.getMaxNumOfPayments());
                paymentsErrorView.showError(paymentsErrorMessage);
                continueButton.setEnabled(false);
                paymentsErrorShown = true;
            }
            else
            {
                paymentsErrorView.hideError();
                continueButton.setEnabled(true);
                paymentsErrorShown = false;
            }
        }

        @Override
        public void finishEditing()
        {
            super.finishEditing();
            String value = amountEditText.getText().toString();

            // Empty input becomes 0. With the error flag clear, this runs only after a value the
            // wheel accepted.
            int paymentsValue = value.isEmpty() ? 0 : AmountFormatter.parseAmountInt(value);

            // selectedPayments is updated before submitting. The raw text, not the parsed number,
            // goes to submitAmount.
            if (selectedPayments != paymentsValue && !paymentsErrorShown)
            {
                selectedPayments = paymentsValue;
                if (callback != null)
                {
                    LoansRequestMainActivity.submitAmount(((LoansRequestMainActivity.MessageListener) callback).activity, value);
                }
            }
        }
    }

    // Listener for wheel picker change events
    private class WheelValueListener implements WheelPickerView.WheelPickerValueListener
    {
        @Override
        public void onValueSelected(int value)
        {
            // The text change caused by setting the amount text is ignored by the text watcher
            ignoreTextChange = true;
            // Without the flag set just above, this setText would reach onTextChanged and scroll
            // the wheel back to the value it just reported.
            amountEditText.setText(String.valueOf(value));
            // A value coming from the wheel is taken as valid, so any error left by typed input is
            // cleared.
            paymentsErrorView.hideError();
            continueButton.setEnabled(true);

            // Scrolling that settles on the current count sends nothing.
            if (selectedPayments != value)
            {
                selectedPayments = value;
                if (callback != null)
                {
                    LoanRequestCallback listener = callback;
                    String selectedValue = String.valueOf(value);
                    LoansRequestMainActivity.submitAmount(((LoansRequestMainActivity.MessageListener) listener).activity, selectedValue);
                }
            }
        }
    }

    // When clicked on the "edit button", go back to previous step to change the scanned amount
    private class EditAmountClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Send analytics data for the click of the button
            String piwikLabel = getString(R.string.piwik_loan_edit_amount);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

            if (callback != null)
            {
                ((LoansRequestMainActivity.MessageListener) callback).activity.getSupportFragmentManager().popBackStack();
            }

        }
    }

    // Continue button moves to the next step in the dialog
    private class NextClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Remove focus from editable text to save last entered text
            amountEditText.clearFocus();

            // clearFocus runs first so finishEditing can commit the typed count before getAmount
            // is read here and again below.
            String loanAmount = amountEditText.getAmount();
            String loanTotalPayments = paymentsData.getSchumHalvaa();
            String goalId;
            // Branch loans send the goal id from the arguments. The spinner's goal is ignored for
            // them.
            if (isCalbeTix)
            {
                goalId = calbeTixGoalId;
            }
            else
            {
                goalId = selectedGoal.getId();
            }

            // Send analytics data for the click of the button
            String piwikLabel = getString(R.string.piwik_loan_screen2_next, loanTotalPayments, loanAmount, startDate, goalId);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

            if (callback != null)
            {
                LoanRequestCallback listener = callback;
                String selectedAmount = amountEditText.getAmount();
                Date selectedStartDate = startDate;

                LoansRequestMainActivity.submitDatedRequest(((LoansRequestMainActivity.MessageListener) listener).activity, selectedAmount, goalId, selectedStartDate);
                // The general error is cleared only when a request was actually submitted.
                errorView.hideError();
            }
        }
    }

    // When clicking on the start date, open date picker dialog to select the starting date
    private class StartDateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            Calendar startDateCal = Calendar.getInstance();
            startDateCal.setTime(startDate);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickedListener(),
                    startDateCal.get(Calendar.YEAR), startDateCal.get(Calendar.MONTH), startDateCal.get(Calendar.DAY_OF_MONTH));
            // Picked dates are limited to the range from the first-payment date to the grace last
            // date. Only dates after the lower bound make the grace text visible.
            datePickerDialog.getDatePicker().setMinDate(paymentsData.getFirstPaymentSourceParsed().getTime());
            datePickerDialog.getDatePicker().setMaxDate(paymentsData.getGraceLastDateParsed().getTime());

            datePickerDialog.show();
        }
    }

    // Once a date is picked, update the start date accordingly
    private class DatePickedListener implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth)
        {
            // Update start date, clear time
            Calendar startDateCal = Calendar.getInstance();
            // set(y, m, d, 0, 0, 0) uses HOUR_OF_DAY, so the picked date is exact midnight.
            // monthOfYear is zero-based, as Calendar expects.
            startDateCal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
            startDateCal.set(Calendar.MILLISECOND, 0);

            startDate = startDateCal.getTime();
            updateStartDateView();
        }
    }

    /**
     * Shows a dialog with more information either about the interest or the grace as selected
     */
    class MoreInfoClickListener implements View.OnClickListener
    {
        public String title;
        public String content;

        public MoreInfoClickListener(String title, String content)
        {
            this.title = title;
            this.content = content;
        }

        @Override
        public void onClick(View view)
        {
            // The analytics label is chosen by comparing the title text. Only the ribit title gets
            // the interest label; every other title reports the payment-date label.
            String piwikLabel = title.equals(getString(R.string.loan_request_ribit_info_title))
                    ? getString(R.string.piwik_loan_interest_information)
                    : getString(R.string.piwik_loan_payment_date_information);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

            String currentActivity = ViewUtils.captureToString(getActivity());
            FragmentTransaction t = getParentFragmentManager().beginTransaction();
            t.addToBackStack(null);

            InfoDialog infoDialog = InfoDialog.newInstance(currentActivity, title, content);

            t.add(R.id.activityMainLayout, infoDialog, "MoreInfoDialogTag");
            t.commit();
        }
    }

    // Spinner listener, on changed grab the selected goal
    private class GoalSpinnerListener implements View.OnClickListener, AdapterView.OnItemSelectedListener
    {
        @Override
        public void onClick(View v)
        {
            // Tapping the goal text opens the spinner's dropdown.
            goalSpinner.performClick();
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Position maps directly into getGoals() because the adapter strings were built from
            // that list in the same order. Swapping paymentsData for one with a different goal
            // list breaks this mapping.
            selectedGoal = paymentsData.getGoals().get(position);
            refreshGoalText();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    }

    // When clicking on the link, open an activity to view the commissions table
    private class CommissionsLinkListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            String piwikLabel = getString(R.string.piwik_loan_show_interest_chart);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

            Intent commissionsTableIntent = new Intent(getActivity(), LoanRequestCommissionsTableActivity.class);
            // The commissions activity receives the table under EXTRA_COMMISSIONS.
            commissionsTableIntent.putParcelableArrayListExtra("EXTRA_COMMISSIONS", paymentsData.getRibitTable());
            startActivity(commissionsTableIntent, null);
        }
    }

    // Will update the text of the spinner value
    private void refreshGoalText()
    {
        goalView.setText(selectedGoal.getValue());
    }
}
