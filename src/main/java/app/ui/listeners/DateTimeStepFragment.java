/*
 * Lets the user pick an exit date and time for the ComplexStrategy passed in the arguments. One
 * shared calendar starts from the strategy's expiryDate or the current moment and is shown in two
 * read-only fields. A date picker changes it through onDateSet, and a 24-hour time picker hands
 * its result to TimeSetListener. proceedIfValid checks the chosen time of day against the primary
 * instrument's trading hours, writes the formatted moment back to expiryDate and adds
 * FifthStepFragment over the steps pager. The calendar is saved and restored across recreation
 * under one bundle key.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.intent.ViewUtils;
import app.model.Instrument;
import app.model.Strategy;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class DateTimeStepFragment extends androidx.fragment.app.Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    public static final String TAG = "ka";

    /**
     * Handles hours and minutes only, so parseTime puts every parsed time on the epoch day and
     * compares them by time of day alone.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
	/**
	 * Format of strategy.expiryDate when it is read back in onViewCreated and when proceedIfValid
	 * writes it; the literal T splits date from time, and the substring code below depends on
	 * that.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    /**
     * Holds the chosen moment; every picker and text update reads or writes this one instance.
     */
    public Calendar calendar;
    public EditText dateField;
    public EditText timeField;
	public ComplexStrategy strategy;

    public TimePickerDialog.OnTimeSetListener timeSetListener = new TimeSetListener(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.requireArguments();
		// Read once here; proceedIfValid later changes this same object in place.
		strategy = args.getParcelable("STRATEGY_EXTRA");
		args.getBoolean("IS_AFTER_SUMMARY_EXTRA");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        return inflater.inflate(R.layout.levent_third_step, parent, false);
    }

    @SuppressLint("SetTextI18n")
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation the saved calendar wins and expiryDate is ignored; on first creation a set
        // expiryDate overrides the current moment.
        calendar = savedInstanceState==null ? Calendar.getInstance() : (Calendar) savedInstanceState.getSerializable("DATE_AND_TIME_EXTRA");
        if (savedInstanceState == null && strategy.expiryDate != null) {
            try {
                calendar.setTime(DATE_FORMAT.parse(strategy.expiryDate));
            } catch (ParseException e) {
                // Keep the current moment.
            }
        }

        dateField = view.findViewById(R.id.date_picker_step);
        timeField = view.findViewById(R.id.time_picker_step);

        getActivity().findViewById(R.id.back_button).setOnClickListener(new FragmentBackClickListener(this));
        final TextView secondTitle = getActivity().findViewById(R.id.second_title);
        secondTitle.setText("מתי ברצונך לצאת");
		// With expiryDate set, the fields show its raw text split at T instead of the calendar's
		// localized formatting.
		dateField.setText(strategy.expiryDate != null ? strategy.expiryDate.substring(0, strategy.expiryDate.indexOf("T")) : DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE));
        // Takes the eight characters after T, the HH:mm:ss part, so a stored 14:30:00 shows its
        // seconds, unlike formatTime's 14:30.
        timeField.setText(strategy.expiryDate != null ? strategy.expiryDate.substring(strategy.expiryDate.indexOf("T")+1, strategy.expiryDate.indexOf("T")+9) : formatTime(calendar.getTimeInMillis()));

		Button confirm = view.findViewById(R.id.confirm_button);
        confirm.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular)));
        confirm.setOnClickListener(new FragmentCollapseClickListener(this));

        dateField.setOnClickListener(new FragmentExpandClickListener(this));

        timeField.setOnClickListener(new FragmentToggleClickListener(this));

        // The fields can't take focus and have no key listener, so no keyboard opens and only the
        // pickers change their text.
        timeField.setFocusable(false);
        timeField.setKeyListener(null);
        dateField.setFocusable(false);
        dateField.setKeyListener(null);
	}

    @Override public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the calendar object itself; onViewCreated casts it back from this key.
        savedInstanceState.putSerializable("DATE_AND_TIME_EXTRA", calendar);
    }

    /**
     * The picker opens on the calendar's current year, month and day and reports the choice to the
     * fragment's onDateSet.
     */
    public static void showDatePickerFor(DateTimeStepFragment fragment) {
        final com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
				fragment,
				fragment.calendar.get(Calendar.YEAR),
				fragment.calendar.get(Calendar.MONTH),
				fragment.calendar.get(Calendar.DAY_OF_MONTH)
				);

        androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
        dpd.setThemeDark(false);
        ViewUtils.addFragmentWithTag(fragmentManager, 0, dpd, "Datepickerdialog", 1);

        dpd.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
		dpd.setScrollOrientation(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.ScrollOrientation.HORIZONTAL);

        GregorianCalendar tomorrow = new GregorianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        GregorianCalendar future = new GregorianCalendar();
        // The range runs two years of 365 days ahead of now.
        future.add(Calendar.DAY_OF_MONTH, 730);

        // selectable days: every day up to the limit except Friday and Saturday
        List<Calendar> days = new LinkedList<>();
        Calendar c = Calendar.getInstance();
        while (c.getTimeInMillis() <= future.getTimeInMillis()) {
            if (c.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                Calendar day = Calendar.getInstance();
                // Each kept day gets its own Calendar copy because c keeps advancing.
                day.setTimeInMillis(c.getTimeInMillis());
                days.add(day);
            }
            // Steps by 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in an int.
            long milis = c.getTimeInMillis() + (24 * 60 * 60 * 1000);
            c.setTimeInMillis(milis);
        }
        // setDisabledDays takes an array; inside this method, this local array hides the calendar
        // field.
        Calendar[] calendar = new Calendar[days.size()];
        for (int i = 0; i < calendar.length; i++) {
            calendar[i] = days.get(i);
        }
        dpd.setDisabledDays(calendar);
    }

    public final void showTimePicker() {
        // The final true selects 24-hour mode, matching the HH:mm formats.
        new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    /**
     * monthOfYear is 0-based like Calendar.MONTH; the calendar keeps its existing hour and minute.
     */
    @Override public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateTexts();
    }

    /**
     * Renders 24-hour time with the Hebrew locale, e.g. 14:05.
     */
    public final String formatTime(long timeInMillis) {
        return new SimpleDateFormat("HH:mm", new Locale("iw")).format(new Date(timeInMillis));
    }

    public final void updateTexts() {
        dateField.setText(DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE));
        timeField.setText(formatTime(calendar.getTimeInMillis()));
    }

    public static void showTimePickerFor(DateTimeStepFragment fragment) {
        fragment.showTimePicker();
    }

    public static void updateTextsFor(DateTimeStepFragment fragment) {
        fragment.updateTexts();
    }

    public static Calendar getCalendar(DateTimeStepFragment fragment) {
    	return fragment.calendar;
	}

    /**
     * Goes on only when the primary strategy's instrument has both startTime and endTime;
     * otherwise nothing happens and no message is shown.
     */
    public static void proceedIfValid(DateTimeStepFragment fragment) {
    	Strategy strategy1 = fragment.strategy.primary;
    	Instrument instrument = strategy1 != null ? strategy1.instrument : null;
    	String s1 = instrument != null ? instrument.startTime : null;
    	String s2 = instrument != null ? instrument.endTime : null;
    	if(s1 != null && s2 != null) {
			Date chosenDate = new Date(fragment.calendar.getTimeInMillis());
			String str = DATE_FORMAT.format(chosenDate);
			// Takes the time of day from the formatted string, e.g. 14:30:45; TIME_FORMAT parses
			// only its leading 14:30, so the seconds are dropped.
			String mockDate = str.substring(str.indexOf("T")+1, str.indexOf("T")+9);
			Date time = fragment.parseTime(mockDate);
    		Date before = fragment.parseTime(s1);
    		Date after = fragment.parseTime(s2);
    		// Both bounds are inclusive: with hours 09:30 to 17:25, a chosen 17:25 passes and
    		// 17:26 brings the toast.
    		if(time.compareTo(after) <= 0 && time.compareTo(before) >= 0) {

            	String dateAndTime = str;
            	// The full formatted moment, zone offset included, becomes expiryDate, so opening
            	// this step again reads it back through DATE_FORMAT.
            	fragment.strategy.expiryDate = dateAndTime;
            	final FifthStepFragment fitfthStepFragment = FifthStepFragment.newInstance(fragment.strategy, false);
            	final androidx.fragment.app.FragmentTransaction ft = ViewUtils.beginFragmentTransaction(fragment);
            	ft.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, R.anim.levent_slide_in_right, R.anim.levent_slide_out_left);
            	// The next step is added on top of this one and put on the back stack, so going
            	// back returns here.
            	ft.add(R.id.steps_pager, fitfthStepFragment, FifthStepFragment.TAG);
            	ft.addToBackStack(FifthStepFragment.TAG);
            	ft.commit();
			}
    		else {
    			ViewUtils.showToast(fragment, "לא ניתן לבחור זמן יציאה אחרי שעות פעילות המסחר", Toast.LENGTH_SHORT);
			}
		}
    }

    /**
     * Returns null when the text does not begin with an HH:mm time.
     */
    public final Date parseTime(String timeString) {
        try {
            return TIME_FORMAT.parse(timeString);
        } catch (ParseException e) { }
        return null;
    }



}
