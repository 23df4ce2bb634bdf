/*
 * A form view that lets the user give a deposit period either as a finish date, picked from a date
 * dialog, or as a count of days or months typed into an amount field. The two checkable buttons
 * work as a toggle pair. Their checked listeners call updateViewState, which shows either the date
 * text or the number input and dims the header of the other choice. The click listeners, the
 * date-set callback and the text watcher report changes to the optional PeriodChangeListener.
 * Callers read the result through getChosenPeriodType, getChosenPeriodValue and getDatePeraon.
 */
package com.evnenix.ui.new_deposits.views

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.FrameLayout
import app.navigation.AmountFormatter
import com.evnenix.R
import com.evnenix.ui.views.CheckableLinearLayout
import com.evnenix.ui.views.fonts.FibiFontAmountEditText
import com.evnenix.ui.views.fonts.FibiFontTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class FibiNewDepositsDepositPeriodView : FrameLayout {
    private val layoutInflater: LayoutInflater
    private val dateButton: CheckableLinearLayout
    private val numDaysButton: CheckableLinearLayout
    private val dateText: FibiFontTextView
    private val dateHeader: FibiFontTextView
    private val numDaysHeader: FibiFontTextView
    private val numDaysInput: FibiFontAmountEditText
    private var changeListener: PeriodChangeListener? = null
    /**
     * Set by setDate and by the date dialog, and never cleared when the user switches to days, so
     * readers must also check the period type.
     */
    private var chosenDate: Date? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById casts below find them.
        layoutInflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.new_deposits_deposit_depositing_period_layout, this)
        dateButton = findViewById<View>(R.id.depositDepositingDateButton) as CheckableLinearLayout
        numDaysButton = findViewById<View>(R.id.depositDepositingNumDaysButton) as CheckableLinearLayout
        dateHeader = findViewById<View>(R.id.depositDepositingDateHeader) as FibiFontTextView
        numDaysHeader = findViewById<View>(R.id.depositDepositingNumDaysHeader) as FibiFontTextView
        numDaysInput = findViewById<View>(R.id.depositDepositingNumDays) as FibiFontAmountEditText
        dateText = findViewById<View>(R.id.depositDepositingDate) as FibiFontTextView
        // In the layout editor's preview, no listeners are attached and no input limit is set.
        if (!isInEditMode) {
            //date click listener without limits; replaced by setDateLimits()
            dateButton.setOnClickListener(DateClickListener(null, null))
            numDaysButton.setOnClickListener(NumDaysClickListener())
            dateButton.setOnCheckedChangeListener(DateButtonCheckedListener())
            numDaysButton.setOnCheckedChangeListener(NumDaysCheckedListener())
            numDaysInput.addTextChangedListener(PeriodTextWatcher())
            val amountEditTextListener = numDaysInput.amountEditTextListener
            // The length limit of 3 goes onto the field's amount listener and only takes effect
            // once applyMaxLength() runs.
            amountEditTextListener.maxLength = 3
            amountEditTextListener.applyMaxLength()
        }
    }

    /**
     * Each call replaces the date click listener, so the new limits hold from the next click on. A
     * null minimum means the moment of that click, and a null maximum leaves the picker without an
     * upper bound.
     */
    fun setDateLimits(minDateLimit: Long?, maxDateLimit: Long?) {
        dateButton.setOnClickListener(DateClickListener(minDateLimit, maxDateLimit))
    }

    /**
     * The days button is tested first, so it wins if both buttons are checked. The result is null
     * while neither is checked.
     */
    fun getChosenPeriodType(): PeriodType? {
        return if (numDaysButton.isChecked) {
            PeriodType.NUM_OF_DAYS_OR_MONTHS
        } else if (dateButton.isChecked) {
            PeriodType.FINISH_DATE
        } else {
            null
        }
    }

    /**
     * In date mode this gives the shown dd/MM/yyyy text, not a Date. In days mode it gives the raw
     * field text. With neither mode chosen it falls back to "0".
     */
    fun getChosenPeriodValue(): String {
        return if (numDaysButton.isChecked) {
            numDaysInput.text.toString()
        } else if (dateButton.isChecked) {
            dateText.text.toString()
        } else {
            "0"
        }
    }

    /**
     * Returns the date only while date mode is active. For example, if the user picks a date and
     * then taps the days button, this returns null even though chosenDate still holds the old
     * date.
     */
    fun getDatePeraon(): Date? {
        var date: Date? = null
        if (chosenDate != null && getChosenPeriodType() == PeriodType.FINISH_DATE) {
            date = chosenDate
        }
        return date
    }

    /**
     * Switches to date mode without notifying changeListener, unlike a date picked in the dialog.
     */
    fun setDate(date: Date?) {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale("he"))
        chosenDate = date
        dateText.text = dateFormat.format(date)
        numDaysButton.isChecked = false
        dateButton.isChecked = true
    }

    /**
     * The setText call fires PeriodTextWatcher, so this does notify changeListener when one is
     * set.
     */
    fun setDays(days: String?) {
        numDaysButton.isChecked = true
        dateButton.isChecked = false
        numDaysInput.setText(AmountFormatter.format(days))
    }

    fun setDaysOrMonthsTitle(title: String?) {
        numDaysHeader.text = title
    }

    /**
     * Switches to date mode and notifies the listener only if the mode actually changed; it
     * reports whatever date text is already shown. It then opens a picker preset to today.
     */
    inner class DateClickListener(private val minDateLimit: Long?, private val maxDateLimit: Long?) : OnClickListener {
        override fun onClick(v: View) {
            val wasDateChecked = dateButton.isChecked
            numDaysButton.isChecked = false
            dateButton.isChecked = true
            val listener: PeriodChangeListener? = changeListener
            if (!wasDateChecked && listener != null) {
                listener.onPeriodChange(
                    FibiNewDepositsDepositPeriodView.PeriodType.FINISH_DATE,
                    getChosenPeriodValue()
                )
            }
            val now = Calendar.getInstance()
            val datePicker = DatePickerDialog(
                getContext(),
                DateSetListener(),
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DATE]
            )
            // Without a minimum, earlier days are blocked. For example, setDateLimits(null, x)
            // allows dates from now up to x.
            datePicker.datePicker.minDate = minDateLimit ?: now.timeInMillis
            if (maxDateLimit != null) {
                datePicker.datePicker.maxDate = maxDateLimit
            }
            datePicker.show()
        }
    }

    private inner class DateSetListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val prevDate = dateText.text.toString()
            // The picker's month is 0-based, as Calendar expects. The built time is local midnight
            // of the chosen day.
            val newDate: Calendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale("he"))
            chosenDate = newDate.time
            dateText.text = dateFormat.format(newDate.time)
            val listener: PeriodChangeListener? = changeListener
            // Compares the formatted text, so picking the same day again sends no notification.
            if (prevDate != dateText.text.toString() && listener != null) {
                listener.onPeriodChange(PeriodType.FINISH_DATE, getChosenPeriodValue())
            }
        }
    }

    inner class NumDaysClickListener : OnClickListener {
        override fun onClick(v: View) {
            val wasNumDaysChecked = numDaysButton.isChecked
            numDaysButton.isChecked = true
            dateButton.isChecked = false
            // Moves focus into the number field so typing can start at once.
            numDaysInput.requestFocus()
            val listener: PeriodChangeListener? = changeListener
            if (!wasNumDaysChecked && listener != null) {
                listener.onPeriodChange(PeriodType.NUM_OF_DAYS_OR_MONTHS, getChosenPeriodValue())
            }
        }
    }

    /**
     * Passes the inverse of the days state: checking days means the date layout is not selected.
     */
    inner class NumDaysCheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            updateViewState(this@FibiNewDepositsDepositPeriodView, !isChecked)
        }
    }

    /**
     * Both checked listeners write the same view state, so whichever check change fires last
     * decides the layout.
     */
    inner class DateButtonCheckedListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            updateViewState(this@FibiNewDepositsDepositPeriodView, isChecked)
        }
    }

    private inner class PeriodTextWatcher : TextWatcher {
        /**
         * Runs on each edit, including the setText in setDays. It always reports
         * NUM_OF_DAYS_OR_MONTHS, and the value comes from getChosenPeriodValue for the current
         * mode.
         */
        override fun afterTextChanged(s: Editable) {
            val listener: PeriodChangeListener? = changeListener
            if (listener != null) {
                listener.onPeriodChange(PeriodType.NUM_OF_DAYS_OR_MONTHS, getChosenPeriodValue())
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Only one listener is held; passing null stops all notifications.
     */
    fun setOnChangeListener(changeListener: PeriodChangeListener?) {
        this.changeListener = changeListener
    }

    /**
     * Told of each period change with the chosen type and the period value.
     */
    interface PeriodChangeListener {
        fun onPeriodChange(periodType: PeriodType, value: String)
    }

    enum class PeriodType {
        NUM_OF_DAYS_OR_MONTHS, FINISH_DATE
    }

    companion object {
        /**
         * Lives in the companion, so it takes the view as a parameter and reaches its private
         * fields. With a date selected, the number input is gone, the date text shows, and the
         * days header drops to 0.5 alpha in the regular font while the date header gets full alpha
         * in the medium font. The font names come from string resources.
         */
        private fun updateViewState(view: FibiNewDepositsDepositPeriodView, isDateSelected: Boolean) {
            view.numDaysInput.visibility = if (isDateSelected) View.GONE else View.VISIBLE
            view.dateText.visibility = if (isDateSelected) View.VISIBLE else View.GONE
            view.numDaysHeader.alpha = if (isDateSelected) 0.5f else 1.0f
            view.numDaysHeader.setFont(
                view.context.getString(
                    if (isDateSelected) R.string.reforma_regular else R.string.reforma_medium
                )
            )
            view.dateHeader.alpha = if (isDateSelected) 1.0f else 0.5f
            view.dateHeader.setFont(
                view.context.getString(
                    if (isDateSelected) R.string.reforma_medium else R.string.reforma_regular
                )
            )
        }
    }
}
