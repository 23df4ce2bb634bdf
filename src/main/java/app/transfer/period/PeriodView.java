/*
 * Compound view for picking a start month, a day within that month and a repeat count from three
 * spinners; each spinner has an arrow that opens it. The chosen values live in selectedCalendar
 * (year and month), day and counter. Each spinner's listener updates its own value, sets its title
 * and calls listener.onPeriodChanged. Choosing a month refills the day list, so the month has to
 * be set before the day. getTransferPeriodData packs the three values into a TransferPeriodData,
 * and setSelectedPeriodData restores them from one.
 */
package app.transfer.period;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import app.databinding2.ThreeItemBaseBinding;
import app.dialog.adapters.ListSpinnerAdapter;
import app.intent.ViewUtils;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PeriodView extends LinearLayout {
	/**
	 * Calendars set to day 1 of the current month and the six months after it, index-aligned with
	 * monthLabels and the month spinner.
	 */
	public List<Calendar> monthCalendars;
	public List<Integer> dayNumbers;
	public List<String> monthLabels;
	public Calendar todayCalendar;
	public Calendar selectedCalendar;
	public ArrayAdapter<Integer> dayAdapter;

	/**
	 * Repeat counts from 2 through 12, eleven entries; counter holds the chosen value.
	 */
	public List<Integer> counterValues;
	public int counter;

	/**
	 * Chosen day of month, kept apart from selectedCalendar until getTransferPeriodData writes it
	 * in.
	 */
	public int day;
	public ThreeItemBaseBinding binding;
	public PeriodChangeListener listener;

	public PeriodView(Context context, PeriodChangeListener listener) {
		super(context);
		setListener(listener);
		init(context, null);
	}


	public void init(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		binding = DataBindingUtil.inflate(inflater, R.layout.transfer_period_view, this, true);

		binding.secondItem.hintText.setText(getResources().getString(R.string.transfer_period_month));
		binding.firstItem.hintText.setText(getResources().getString(R.string.transfer_period_day));
		binding.thirdItem.hintText.setText(getResources().getString(R.string.transfer_period_counter));

		binding.secondItem.spinner.setOnItemSelectedEvenIfSameSelected(new MonthSelectedListener());
		binding.secondItem.arrow.setOnClickListener(new MonthArrowListener());
		binding.firstItem.spinner.setOnItemSelectedEvenIfSameSelected(new DaySelectedListener());
		binding.firstItem.arrow.setOnClickListener(new DayArrowListener());
		binding.thirdItem.spinner.setOnItemSelectedEvenIfSameSelected(new CounterSelectedListener());
		binding.thirdItem.arrow.setOnClickListener(new CounterArrowListener());

		// Must run before the lists are built, because getDaysOfMonth and getMonthPosition compare
		// against todayCalendar.
		resetToToday();

		monthCalendars = new ArrayList<>();
		monthLabels = new ArrayList<>();
		GregorianCalendar calendar = new GregorianCalendar();
		// Each pass stores a calendar set to day 1, then starts a fresh one i+1 months ahead of
		// now. The seventh fresh calendar is never stored, so seven months are listed. For
		// example, starting in March gives March through September. Labels are the month name
		// followed directly by the year.
		for (int i = 0; i < 7; i++) {
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			monthCalendars.add(calendar);
			monthLabels.add(getResources().getString(ViewUtils.getMonthNameRes(calendar.get(Calendar.MONTH) + 1)) + calendar.get(Calendar.YEAR));
			calendar = new GregorianCalendar();
			calendar.add(Calendar.MONTH, i + 1);
 		}

		ListSpinnerAdapter<String> monthAdapter = new ListSpinnerAdapter<>(getContext(), monthLabels);
		binding.secondItem.spinner.setAdapter(monthAdapter);
		// setDayNumbers clears and refills this same list before notifying dayAdapter, so it must
		// stay the list object created here.
		dayNumbers = new ArrayList<>();
		getDaysOfMonth(selectedCalendar);
		dayAdapter = new ListSpinnerAdapter<>(getContext(), dayNumbers);
		binding.firstItem.spinner.setAdapter(dayAdapter);

		counterValues = new ArrayList<>();
		for (int i = 2; i <= 12; i++) {
			counterValues.add(i);
		}

		ListSpinnerAdapter<Integer> counterAdapter = new ListSpinnerAdapter<>(getContext(), counterValues);
		binding.thirdItem.spinner.setAdapter(counterAdapter);

		// The month is selected first so that its listener can refill dayNumbers before the day
		// spinner picks a position.
		binding.secondItem.spinner.selectPosition(0, true);
		binding.firstItem.spinner.selectPosition(0, true);
		binding.thirdItem.spinner.selectPosition(0, true);
	}

	/**
	 * Month, day and counter are selected in that order, because the month listener refills the
	 * day list that getDayPosition searches. A day or counter missing from its list gives an index
	 * of -1.
	 */
	public void setSelectedPeriodData(TransferPeriodData periodData) {
		Date date = periodData.date;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		selectedCalendar = calendar;
		day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
		counter = periodData.periodCode;

		binding.secondItem.spinner.selectPosition(getMonthPosition(), true);
		binding.firstItem.spinner.selectPosition(getDayPosition(), true);
		binding.thirdItem.spinner.selectPosition(getCounterPosition(), true);
	}

	private int getCounterPosition() {
		return counterValues.indexOf(counter);
	}

	private int getDayPosition() {
		return dayNumbers.indexOf(day);
	}

	// number of months from the current month to the selected one, within the listed months
	private int getMonthPosition() {
		// Example: today in November (month 10) and selected February of next year (month 1) gives
		// 12 + 1 - 10 = 3. A month before today clamps to 0, and one more than six months ahead
		// clamps to 6.
		return Math.max(0, Math.min(monthCalendars.size() - 1, (selectedCalendar.get(Calendar.YEAR) - todayCalendar.get(Calendar.YEAR)) * 12
				+ selectedCalendar.get(Calendar.MONTH) - todayCalendar.get(Calendar.MONTH)));
	}

	private void setListener(PeriodChangeListener listener) {
		this.listener = listener;
	}

	private class MonthSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Setting day 1 before the month and year stops a day such as 31 from rolling into the
			// next month when the new month is shorter. The chosen day is written back only in
			// getTransferPeriodData.
			Calendar calendar = monthCalendars.get(position);
			selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
			selectedCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
			selectedCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
			setViewText(binding.secondItem.titleText, monthLabels.get(position));
			setDayNumbers(getDaysOfMonth(calendar));
			// The previous day is kept if the new month still offers it; otherwise the first
			// offered day is chosen.
			binding.firstItem.spinner.selectPosition(dayNumbers.contains(day) ? dayNumbers.indexOf(day) : 0, true);
			if (listener != null) {
				listener.onPeriodChanged();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class MonthArrowListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			binding.secondItem.spinner.performClick();
		}
	}

	private class DaySelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The position indexes dayNumbers, which may start above 1 in the current month.
			day = dayNumbers.get(position);
			setViewText(binding.firstItem.titleText, String.valueOf(day));
			if (listener != null) {
				listener.onPeriodChanged();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class DayArrowListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			binding.firstItem.spinner.performClick();
		}
	}

	private class CounterSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			counter = counterValues.get(position);
			setViewText(binding.thirdItem.titleText, String.valueOf(counter));
			if (listener != null) {
				listener.onPeriodChanged();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class CounterArrowListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			binding.thirdItem.spinner.performClick();
		}
	}

	public final List<Integer> getDaysOfMonth(Calendar calendar) {
		List<Integer> days = new ArrayList<>();
		int currentMonth = calendar.get(Calendar.MONTH);
		int min = 1;
		// Only the month number is compared, which is enough because the seven listed months are
		// consecutive and never repeat a month number. Example: today is the 20th of a 30-day
		// month, so the list is 20 through 30; any later month starts at 1.
		if (currentMonth == todayCalendar.get(Calendar.MONTH)) {
			min = todayCalendar.get(Calendar.DAY_OF_MONTH);
		}
		// Uses the real length of the month, so February gives 28 or 29.
		int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = min; i <= max; i++) {
			days.add(i);
		}
		return days;
	}

	/**
	 * Both calendars are set to now; todayCalendar is then the reference for month positions and
	 * for the earliest day offered.
	 */
	public void resetToToday() {
		todayCalendar = new GregorianCalendar();
		selectedCalendar = new GregorianCalendar();
	}

	public final void setViewText(FibiFontTextView view, String text) {
		view.setText(text);
	}

	public void setDayNumbers(List<Integer> days) {
		dayNumbers.clear();
		dayNumbers.addAll(days);
		dayAdapter.notifyDataSetChanged();
	}

	public int getDay() {
		return day;
	}

	public Calendar getSelectedStartDate() {
		return selectedCalendar;
	}

	/**
	 * The chosen day is written into selectedCalendar before reading its time. This changes the
	 * same object that getSelectedStartDate returns. Because the day comes from that month's day
	 * list, it is always valid for the month.
	 */
	public TransferPeriodData getTransferPeriodData() {
		selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
		return new TransferPeriodData(selectedCalendar.getTime(), counter);
	}

	public interface PeriodChangeListener {
		void onPeriodChanged();
	}
}
