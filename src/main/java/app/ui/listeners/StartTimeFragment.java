/*
 * Wizard step where the user picks when a ComplexStrategy starts: a date dialog and a 24-hour time
 * dialog edit one calendar, and confirming stores it as the strategy's startTime text. onCreate
 * reads the strategy and the after-summary flag packed by newInstance. onViewCreated restores or
 * seeds the calendar, marks the step indicator in the host activity, and fills the fields from the
 * stored startTime when there is one. After a date pick, refreshDisplay rewrites both fields from
 * the calendar, and showNextStepFragment then opens the summary profile or the fourth step,
 * pushing either onto the back stack.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.levent.levent.R;

import app.intent.ViewUtils;
import app.model.ComplexStrategy;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Receives date picks from the material date dialog through onDateSet.
 */
public class StartTimeFragment extends androidx.fragment.app.Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    /**
     * The offset is written as +HHMM or -HHMM without a colon, for example "...T14:30:00+0200";
     * onViewCreated splits stored values on 'T' and the offset sign.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    public static final String TAG = "ub";
    public EditText dateField;
    public EditText timeField;
    /**
     * The moment being edited: restored from saved state or seeded in onViewCreated, and formatted
     * into startTime on confirm.
     */
    public Calendar calendar;
    /**
     * Chooses where showNextStepFragment goes next.
     */
    public boolean isAfterSummary;
    public SharedPreferences prefs;
    public ComplexStrategy strategy;
    /**
     * Used by the dialog in onTimeClick; created with the fragment.
     */
    public TimePickerDialog.OnTimeSetListener timeSetListener = new BookingTimeSetter(this);

    public final String formatTime(long value) {
        // 24-hour clock, so 14:05 stays 14:05 with no AM/PM marker.
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", new Locale("iw"));
        return fmt.format(new Date(value));
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int selectedYear, int selectedMonth, int selectedDay) {
        // MONTH is zero-based; hour and minute stay as they were.
        calendar.set(Calendar.YEAR, selectedYear);
        calendar.set(Calendar.MONTH, selectedMonth);
        calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
        // Replaces any stored startTime text in the fields with the calendar's formatted values.
        refreshDisplay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.levent_third_step, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        strategy = args.getParcelable("STRATEGY_EXTRA");
        isAfterSummary = args.getBoolean("IS_AFTER_SUMMARY_EXTRA");
        prefs = getContext().getSharedPreferences("leventPrefs", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // The key must match onSaveInstanceState; without saved state the picker starts at the
        // stored start time, or the current moment when there is none.
        calendar = (savedInstanceState != null) ? (Calendar) savedInstanceState.getSerializable("DATE_AND_TIME_EXTRA") : Calendar.getInstance();
        // Parsing only when there is no saved state keeps a restored, possibly edited calendar
        // from being reset to the stored value.
        if (savedInstanceState == null && strategy.startTime != null) {
            try {
                calendar.setTime(DATE_TIME_FORMAT.parse(strategy.startTime));
            } catch (ParseException e) {
                // Keep the current moment.
            }
        }
        Activity host = getActivity();
        // Marks the step indicator: the first two circles filled and the other three empty, only
        // the first secondary marker visible, and the first divider colored differently from the
        // other three.
        host.findViewById(R.id.first_step_status).setBackgroundResource(R.drawable.levent_steps_circle);
        host.findViewById(R.id.second_step_status).setBackgroundResource(R.drawable.levent_steps_circle);
        host.findViewById(R.id.third_step_status).setBackgroundResource(R.drawable.levent_white_empty_circle);
        host.findViewById(R.id.fourth_step_status).setBackgroundResource(R.drawable.levent_white_empty_circle);
        host.findViewById(R.id.fifth_step_status).setBackgroundResource(R.drawable.levent_white_empty_circle);
        host.findViewById(R.id.first_step_status2).setVisibility(View.VISIBLE);
        host.findViewById(R.id.second_step_status2).setVisibility(View.INVISIBLE);
        host.findViewById(R.id.third_step_status2).setVisibility(View.INVISIBLE);
        host.findViewById(R.id.fourth_step_status2).setVisibility(View.INVISIBLE);
        host.findViewById(R.id.fifth_step_status2).setVisibility(View.INVISIBLE);
        ((TextView) host.findViewById(R.id.second_title)).setText(R.string.levent_when_do_you_want_to_start);
        host.findViewById(R.id.steps_divider1).setBackgroundResource(R.color.t2);
        host.findViewById(R.id.steps_divider2).setBackgroundResource(R.color.t1);
        host.findViewById(R.id.steps_divider3).setBackgroundResource(R.color.t1);
        host.findViewById(R.id.steps_divider4).setBackgroundResource(R.color.t1);
        Button confirm = rootView.findViewById(R.id.confirm_button);
        confirm.setTypeface(Typeface.createFromAsset(host.getAssets(), getString(R.string.levent_reforma_regular)));
        confirm.setOnClickListener(new BookingClickListener(this));
        host.findViewById(R.id.back_button).setOnClickListener(new StartTimeBackListener(this, host));
        dateField = rootView.findViewById(R.id.date_picker_step);
        // With a stored startTime, the date field shows its text before 'T' unchanged (the
        // yyyy-MM-dd part); otherwise it shows the calendar's date.
        dateField.setText((strategy.startTime != null) ? strategy.startTime.substring(0, strategy.startTime.indexOf("T")) : formatDate(calendar.getTimeInMillis()));
        dateField.setOnClickListener(new DatePickerClickListener(this));
        timeField = rootView.findViewById(R.id.time_picker_step);
        // Takes the text between 'T' and the offset sign, so seconds stay: "14:30:00+0200" shows "14:30:00",
        // while formatTime shows only HH:mm.
        timeField.setText((strategy.startTime != null) ? strategy.startTime.substring(strategy.startTime.indexOf("T") + 1, Math.max(strategy.startTime.lastIndexOf("+"), strategy.startTime.lastIndexOf("-"))) : formatTime(calendar.getTimeInMillis()));
        timeField.setOnClickListener(new ProfileClickListener(this));
        timeField.setFocusable(false);
        timeField.setKeyListener(null);
        dateField.setFocusable(false);
        dateField.setKeyListener(null);
    }

    public final void refreshDisplay() {
        dateField.setText(formatDate(calendar.getTimeInMillis()));
        timeField.setText(formatTime(calendar.getTimeInMillis()));
    }

    public final void showNextStepFragment() {
        // Formatted in the device's time zone with a colon-less offset, the shape onViewCreated
        // parses and splits when this step is shown again.
        String dateStr = StartTimeFragment.DATE_TIME_FORMAT.format(new Date(calendar.getTimeInMillis()));
        strategy.startTime = dateStr;
        // Both branches add the next fragment over steps_pager and push it on the back stack, so
        // Back returns to this step.
        if (isAfterSummary) {
            ProfileFragment fifth = ProfileFragment.newInstance(strategy, true, true);
            androidx.fragment.app.FragmentTransaction trx = ViewUtils.beginFragmentTransaction(this);
            trx.add(R.id.steps_pager, fifth, ProfileFragment.TAG);
            trx.addToBackStack(ProfileFragment.TAG);
            trx.commit();
        } else {
            FourthStepFragment fourth = new FourthStepFragment();
            // The fourth step gets the updated strategy and a false from-summary flag.
            ViewUtils.setParcelableAndBooleanArguments("STRATEGY_EXTRA", strategy, "IS_FROM_SUMMARY_EXTRA", false, fourth);
            androidx.fragment.app.FragmentTransaction trx = ViewUtils.beginFragmentTransaction(this);
            trx.add(R.id.steps_pager, fourth, FourthStepFragment.TAG);
            trx.addToBackStack(FourthStepFragment.TAG);
            trx.commit();
        }
    }

    public final String formatDate(long value) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", new Locale("iw"));
        return fmt.format(new Date(value));
    }

    /**
     * The argument keys must match the ones onCreate reads.
     */
    public static StartTimeFragment newInstance(ComplexStrategy model, boolean afterSummary) {
        StartTimeFragment fragment = new StartTimeFragment();
        ViewUtils.setParcelableAndBooleanArguments("STRATEGY_EXTRA", model, "IS_AFTER_SUMMARY_EXTRA", afterSummary, fragment);
        return fragment;
    }

    /**
     * Static pass-throughs for other classes in this package.
     */
    public static Calendar getCalendar(StartTimeFragment fragment) {
        return fragment.calendar;
    }

    public static void triggerRefresh(StartTimeFragment fragment) {
        fragment.refreshDisplay();
    }

    public static void triggerShowNextStep(StartTimeFragment fragment) {
        fragment.showNextStepFragment();
    }

    public void onTimeClick(View view) {
        // true requests a 24-hour picker.
        TimePickerDialog timeDialog = new TimePickerDialog(getContext(), 3, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timeDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putSerializable("DATE_AND_TIME_EXTRA", calendar);
    }
}
