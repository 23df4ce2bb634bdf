/*
 * A compound view that lets the user give a deposit period either as a number of days or as a
 * finish date, using two checkable buttons as a pair of options. Click listeners switch which
 * button is checked, and the date option also opens a date picker whose result is stored in date
 * and shown as dd.MM.yy. Checked-change listeners restyle both halves through updateStyles.
 * Callers read the choice through getChosenPeriodType, getChosenPeriodValue and getDatePeraon, and
 * receive onPeriodChanged through the listener set with setOnChangeListener.
 */
package com.evnenix.ui.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import app.ui.listeners2.DecimalInputWatcher;
import app.navigation.AmountFormatter;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DepositPeriodView extends FrameLayout {

	public LayoutInflater inflater;
	public Context context;
	public CheckableLinearLayout dateButton;
	public CheckableLinearLayout numDaysButton;
	public FibiFontTextView dateHeader;
	public FibiFontTextView numDaysHeader;
    public FibiFontAmountEditText numDaysInput;
    public FibiFontTextView dateText;
    /**
     * Optional: every notification site checks it for null first, so changes made before
     * setOnChangeListener are not reported.
     */
    public PeriodChangeListener changeListener;
    /**
     * Last date set by setDate or by the picker; it is kept even while the days option is chosen.
     */
    public Date date;

    public DepositPeriodView(Context context) {
		this(context, null);
	}

	public DepositPeriodView (final Context context, AttributeSet attrs ) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates the layout into this view itself, so the id lookups below depend on that layout
	 * holding each id.
	 */
	public DepositPeriodView (final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.deposit_depositing_period_layout, this);
		dateButton = findViewById(R.id.depositDepositingDateButton);
		numDaysButton = findViewById(R.id.depositDepositingNumDaysButton);
		dateHeader = findViewById(R.id.depositDepositingDateHeader);
		numDaysHeader = findViewById(R.id.depositDepositingNumDaysHeader);
		numDaysInput = findViewById(R.id.depositDepositingNumDays);
		dateText = findViewById(R.id.depositDepositingDate);
		// Listeners and the input limit are wired only outside the layout editor's preview, so the
		// preview shows just the static layout.
		if(!isInEditMode()){
            dateButton.setOnClickListener(new DateClickListener());
            numDaysButton.setOnClickListener(new NumDaysClickListener());
            dateButton.setOnCheckedChangeListener(new DateCheckedListener());
            numDaysButton.setOnCheckedChangeListener(new NumDaysCheckedListener());
            numDaysInput.addTextChangedListener(new NumDaysTextWatcher());
            DecimalInputWatcher inputWatcher = numDaysInput.getAmountEditTextListener();
            inputWatcher.maxLength = 3;
            inputWatcher.applyMaxLength();
		}
	}

	/**
	 * Days is tested first, so if both buttons were checked it wins; null means neither option is
	 * chosen.
	 */
	public PeriodType getChosenPeriodType(){
        if(numDaysButton.isChecked())
            return PeriodType.NUM_OF_DAYS;
        else
        if(dateButton.isChecked())
            return PeriodType.FINISH_DATE;
        else
            return null;
    }

    /**
     * Returns the displayed text of the chosen option, so a date comes back as its dd.MM.yy
     * string; with neither option chosen it returns "0".
     */
    public String getChosenPeriodValue(){
        if(numDaysButton.isChecked())
            return numDaysInput.getText().toString();
        else
        if(dateButton.isChecked())
            return dateText.getText().toString();
        else return "0";
    }

    /**
     * Returns null once the days option is chosen but does not clear date, so choosing the date
     * option again makes the stored date visible again.
     */
    public Date getDatePeraon(){
        if(date != null && getChosenPeriodType() == PeriodType.FINISH_DATE)
            return date;
        else
            return null;
    }

    /**
     * Sets the finish date, shows it formatted and selects the date option.
     * The date is then returned by {@link #getDatePeraon()}.
     *
     * @param date default date
     */
    public void setDate(Date date){
        // Two-digit-year format, the same one DateSetListener uses, so both paths produce equal
        // text for the same day.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy", new Locale("he"));
        this.date = date;

        dateText.setText(format.format(date));
        numDaysButton.setChecked(false);
        dateButton.setChecked(true);
    }

    /**
     * Selects the number of days option and shows the given value in the days field.
     */
    public void setDays(String value){
        // Setting the text runs NumDaysTextWatcher, so setDays also notifies a set listener.
        numDaysButton.setChecked(true);
        dateButton.setChecked(false);
        numDaysInput.setText(AmountFormatter.format(value));
    }

    public void setOnChangeListener(PeriodChangeListener listener){
        this.changeListener = listener;
    }

    public interface PeriodChangeListener{
        void onPeriodChanged();
    }

    public enum PeriodType{
        NUM_OF_DAYS, FINISH_DATE
    }

    /**
     * Shows one input and hides the other, and marks the chosen header with full alpha and the
     * medium font while the other gets 0.5 alpha and the regular font.
     */
    private void updateStyles(boolean isDateSelected){
        numDaysInput.setVisibility(isDateSelected ? GONE : VISIBLE);
        dateText.setVisibility(isDateSelected ? VISIBLE : GONE);
        numDaysHeader.setAlpha(isDateSelected ? 0.5f : 1);
        numDaysHeader.setFont(
                getContext().getString(
                isDateSelected ?
                        R.string.reforma_regular
                      : R.string.reforma_medium));
        dateHeader.setAlpha(isDateSelected ? 1:0.5f);
        dateHeader.setFont(getContext().getString(
                isDateSelected ?
                        R.string.reforma_medium
                        : R.string.reforma_regular));
    }

    public class DateClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The listener is notified only when switching from the other option, and before the
            // checked states flip, so getChosenPeriodType() still reports the previous option
            // during the callback.
            if(!dateButton.isChecked()){
                if(changeListener!=null){
                    PeriodType periodType = PeriodType.FINISH_DATE;
                    getChosenPeriodValue();
                    changeListener.onPeriodChanged();
                }
            }
            numDaysButton.setChecked(false);
            dateButton.setChecked(true);
            // The picker always opens on today's date, not on the date already stored.
            final Calendar c = Calendar.getInstance();
            DatePickerDialog dpd = new DatePickerDialog(context,
                    new DateSetListener(), c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dpd.show();
        }
    }

    public class NumDaysClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            if(!numDaysButton.isChecked()){
                if(changeListener!=null){
                    PeriodType periodType = PeriodType.NUM_OF_DAYS;
                    getChosenPeriodValue();
                    changeListener.onPeriodChanged();
                }
            }
            // Unlike the date option, this only focuses the days field; no dialog opens.
            numDaysButton.setChecked(true);
            dateButton.setChecked(false);
            numDaysInput.requestFocus();
        }
    }

    private class NumDaysTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Fires on every edit of the days field, including a programmatic setText, without
            // comparing old and new text.
            if(changeListener!=null){
                PeriodType periodType = PeriodType.NUM_OF_DAYS;
                getChosenPeriodValue();
                changeListener.onPeriodChanged();
            }
        }
    }

    private class DateSetListener implements DatePickerDialog.OnDateSetListener{

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String oldDate = dateText.getText().toString();
            // DatePicker months are zero-based like GregorianCalendar's, so month passes through
            // unchanged; the time fields stay at midnight.
            Calendar c = new GregorianCalendar(year, month, day);
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy", new Locale("he"));
            date = c.getTime();
            dateText.setText(format.format(c.getTime()));
            String newDate = dateText.getText().toString();
            // Because formatted text is compared, picking the day already shown stores date again
            // but sends no notification.
            if(!oldDate.equals(newDate)){
                if(changeListener!=null){
                    PeriodType periodType = PeriodType.FINISH_DATE;
                    getChosenPeriodValue();
                    changeListener.onPeriodChanged();
                }
            }
        }
    }

    /**
     * Checking days means the date is not selected, hence the negation; DateCheckedListener passes
     * its state unchanged.
     */
    public class NumDaysCheckedListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            updateStyles(!isChecked);
        }
    }

    public class DateCheckedListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            updateStyles(isChecked);
        }
    }

}
