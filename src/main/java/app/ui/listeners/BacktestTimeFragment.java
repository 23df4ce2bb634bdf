/*
 * Lets the user pick a start and an end date-time for backtesting a ComplexStrategy, then checks
 * their order and sends a backtest request. Each date field gets a CurrencyDayClickListener
 * holding a copy of its calendar and the strategy's symbols, and each time field gets a
 * TimePickerClickListener with its calendar and time listener. When a date dialog opens,
 * showDatePickerDialog records in isStartPicking which end is being edited, so onDateSet writes
 * the chosen day into startCalendar or endCalendar. Both calendars survive recreation through
 * onSaveInstanceState and are read back in onViewCreated. The strategy must be loaded in onCreate
 * before the view code reads its instrument names.
 */
package app.ui.listeners;

import android.app.TimePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.example.levent.levent.R;

import app.intent.ViewUtils;
import app.model.Marker;
import app.model.ComplexStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the date-set callback so the date dialogs built here report their picks to onDateSet.
 */
public class BacktestTimeFragment extends androidx.fragment.app.Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    public static final String TAG = "w";
    /**
     * Display-only fields: onViewCreated removes their focus and key input, so they can't be typed
     * into.
     */
    public EditText startDateField;
    public EditText startTimeField;
    public EditText endDateField;
    public EditText endTimeField;
    /**
     * The chosen start and end moments. A new screen starts both at the current moment, so an
     * untouched pair passes the order check in validateAndBacktest.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public ComplexStrategy strategy;
    /**
     * True while the start date is being picked; showDatePickerDialog sets it and onDateSet reads
     * it to choose which calendar to update.
     */
    public boolean isStartPicking;
    /**
     * Handed to the start and end time fields' click listeners in onViewCreated; created with the
     * fragment, before any view exists.
     */
    public TimePickerDialog.OnTimeSetListener startTimeListener = new ScheduleTimeSetter(this);
    public TimePickerDialog.OnTimeSetListener endTimeListener = new ReturnTimeSetter(this);

    /**
     * Rejects a range whose start is later than its end; equal moments pass. Example: a start at
     * 10:00 and an end at 09:00 on the same day give an alert and no request, while swapping them
     * enqueues the request.
     */
    public static void validateAndBacktest(BacktestTimeFragment fragment) {
        if (fragment.startCalendar.getTimeInMillis() > fragment.endCalendar.getTimeInMillis()) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getContext());
            builder.setTitle(" \u05e9\u05c1\u05b0\u05d2\u05b4\u05d9\u05d0\u05b8\u05d4!");
            builder.setMessage("\u05d6\u05de\u05df \u05e9\u05d9\u05e0\u05d5\u05d9!");
            // Not cancelable, so the alert closes only through its single button, whose listener
            // cancels it.
            builder.setCancelable(false);
            builder.setPositiveButton("\u05d1\u05e1\u05d3\u05e8", new CancelClickListener(fragment));
            builder.create().show();
        } else {
            DATE_TIME_FORMAT.format(new Date(fragment.startCalendar.getTimeInMillis()));
            DATE_TIME_FORMAT.format(new Date(fragment.endCalendar.getTimeInMillis()));
            Marker request = new Marker();
            ComplexStrategy strategy = fragment.strategy;
            // The result arrives asynchronously in ReportCallbackHandler.
            ViewUtils.getApi(fragment.getContext()).backtestStrategy(request).enqueue(new ReportCallbackHandler(fragment));
        }
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int month, int day) {
        // Only year, month and day change, so the hour and minute set by the time picker are kept;
        // the month is zero-based as the dialog reports it.
        if (this.isStartPicking) {
            this.startCalendar.set(Calendar.YEAR, year);
            this.startCalendar.set(Calendar.MONTH, month);
            this.startCalendar.set(Calendar.DAY_OF_MONTH, day);
            // Returning here keeps a start pick from also changing the end calendar.
            showDateTime(this.startDateField, this.startTimeField, this.startCalendar);
            return;
        }
        this.endCalendar.set(Calendar.YEAR, year);
        this.endCalendar.set(Calendar.MONTH, month);
        this.endCalendar.set(Calendar.DAY_OF_MONTH, day);
        showDateTime(this.endDateField, this.endTimeField, this.endCalendar);
    }

    // Calendar.DAY_OF_WEEK values that are skipped for the given weekend type
    public final List<Integer> getExcludedDays(int weekendType) {
        // Builds a fresh list on each call; showDatePickerDialog calls this at least once for
        // every day it checks.
        List<Integer> excludedDays = new ArrayList<>();
        Integer lastDay;
        // Type 1 excludes Saturday and Sunday, type 2 Saturday and Friday, type 3 Friday,
        // Saturday and Sunday; any other type returns an empty list.
        if (weekendType != 1) {
            if (weekendType == 2) {
                excludedDays.add(Integer.valueOf(Calendar.SATURDAY));
                lastDay = Calendar.FRIDAY;
            } else {
                if (weekendType != 3) {
                    return excludedDays;
                }
                excludedDays.add(Integer.valueOf(Calendar.FRIDAY));
                excludedDays.add(Integer.valueOf(Calendar.SATURDAY));
                lastDay = Calendar.SUNDAY;
            }
        } else {
            excludedDays.add(Integer.valueOf(Calendar.SATURDAY));
            lastDay = Calendar.SUNDAY;
        }
        // The shared last entry goes at the end, so type 3 yields Friday, Saturday, Sunday in that
        // order.
        excludedDays.add(lastDay);
        return excludedDays;
    }

    /**
     * Opens a date dialog at calendar's day, limited to weekdays allowed by weekendType.
     * isStartPicking is set at the end, but onDateSet runs only once the user picks, so it sees
     * the new value.
     */
    public final void showDatePickerDialog(Calendar calendar, boolean isStart, int weekendType) {
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setThemeDark(false);
        ViewUtils.addFragmentWithTag(this.getParentFragmentManager(), 0, datePickerDialog, "Datepickerdialog", 1);
        datePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setScrollOrientation(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.ScrollOrientation.HORIZONTAL);
        // This is now plus one day, the upper end of the selectable range.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.add(Calendar.DAY_OF_MONTH, 1);
        // Collects a separate Calendar for each allowed day between the lower bound and tomorrow.
        List arrayList = new LinkedList();
        Calendar calendar2 = Calendar.getInstance();
        // Selectable days run from about two years before the given date up to tomorrow, skipping excluded weekdays
        long millis = calendar.getTimeInMillis() - 63113904000L;
        while (true) {
            calendar2.setTimeInMillis(millis);
            // The lower bound comes from the given calendar, but the loop stops one day past the
            // current moment.
            if (calendar2.getTimeInMillis() > gregorianCalendar.getTimeInMillis()) {
                break;
            }
            // Two excluded days (types 1 and 2) or three (type 3) are compared with the day of
            // week; the empty list from any other type admits no day at all.
            int size = getExcludedDays(weekendType).size();
            if (size == 2
                    ? calendar2.get(Calendar.DAY_OF_WEEK) != getExcludedDays(weekendType).get(0)
                    && calendar2.get(Calendar.DAY_OF_WEEK) != getExcludedDays(weekendType).get(1)
                    : size == 3 && calendar2.get(Calendar.DAY_OF_WEEK) != getExcludedDays(weekendType).get(0)
                    && calendar2.get(Calendar.DAY_OF_WEEK) != getExcludedDays(weekendType).get(1)
                    && calendar2.get(Calendar.DAY_OF_WEEK) != getExcludedDays(weekendType).get(2)) {
                // calendar2 is reused on every step, so each accepted day is copied into its own
                // instance; storing calendar2 itself would leave every entry at the final moment.
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(calendar2.getTimeInMillis());
                arrayList.add(instance);
            }
            // Steps forward 24 × 3,600,000 = 86,400,000 ms at a time.
            millis = calendar2.getTimeInMillis() + 24 * 3600000;
        }
        // setSelectableDays takes an array, so the list is copied over in order.
        Calendar[] calendarArr = new Calendar[arrayList.size()];
        for (int index = 0; index < calendarArr.length; index++) {
            calendarArr[index] = (Calendar) arrayList.get(index);
        }
        Calendar instance2 = Calendar.getInstance();
        // The same lower bound as the loop start, used as the dialog's minimum date.
        instance2.setTimeInMillis(calendar.getTimeInMillis() - 63113904000L);
        datePickerDialog.setSelectableDays(calendarArr);
        datePickerDialog.setMaxDate(calendar);
        datePickerDialog.setMinDate(instance2);
        this.isStartPicking = isStart;
    }

    /**
     * Starts the dialog at calendar's hour and minute; the given listener receives the chosen
     * time.
     */
    public final void showTimePickerDialog(Calendar calendar, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        // true requests a 24-hour picker.
        new TimePickerDialog(getContext(), 3, onTimeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    public final void showDateTime(EditText editText, EditText editText2, Calendar calendar) {
        // The date field gets a localized date with year and abbreviated month; the time field
        // gets 24-hour HH:mm, e.g. 14:05 for five past two in the afternoon.
        editText.setText(DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_MONTH));
        long timeInMillis = calendar.getTimeInMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", new Locale("iw"));
        editText2.setText(simpleDateFormat.format(new Date(timeInMillis)));
    }

    /**
     * Static pass-throughs that give other classes in this package the fragment's calendars,
     * fields and dialogs.
     */
    public static Calendar getStartCalendar(BacktestTimeFragment fragment) {
        return fragment.startCalendar;
    }

    public static void setDateTimeFields(BacktestTimeFragment fragment, EditText dateText, EditText timeText, Calendar calendar) {
        fragment.showDateTime(dateText, timeText, calendar);
    }

    public static void launchTimePicker(BacktestTimeFragment fragment, Calendar calendar, TimePickerDialog.OnTimeSetListener listener) {
        fragment.showTimePickerDialog(calendar, listener);
    }

    public static void openDatePicker(BacktestTimeFragment fragment, Calendar calendar, boolean isStart, int weekendType) {
        fragment.showDatePickerDialog(calendar, isStart, weekendType);
    }

    public static EditText getStartDateField(BacktestTimeFragment fragment) {
        return fragment.startDateField;
    }

    public static EditText getStartTimeField(BacktestTimeFragment fragment) {
        return fragment.startTimeField;
    }

    public static Calendar getEndCalendar(BacktestTimeFragment fragment) {
        return fragment.endCalendar;
    }

    public static EditText getEndDateField(BacktestTimeFragment fragment) {
        return fragment.endDateField;
    }

    public static EditText getEndTimeField(BacktestTimeFragment fragment) {
        return fragment.endTimeField;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when the fragment has no arguments; the strategy must be set
        // here because onViewCreated reads its instrument names.
        this.strategy = (ComplexStrategy) this.requireArguments().getParcelable("COMPLEX_MODEL_EXTRA");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        this.startDateField = (EditText) view.findViewById(R.id.date_picker_start);
        this.startTimeField = (EditText) view.findViewById(R.id.time_picker_start);
        this.endDateField = (EditText) view.findViewById(R.id.date_picker_end);
        this.endTimeField = (EditText) view.findViewById(R.id.time_picker_end);
        // The keys match onSaveInstanceState; a fresh screen uses the current moment for both
        // calendars.
        if (bundle == null) {
            this.startCalendar = Calendar.getInstance();
            this.endCalendar = Calendar.getInstance();
        } else {
            this.startCalendar = (Calendar) bundle.getSerializable("DATE_AND_TIME_EXTRA");
            this.endCalendar = (Calendar) bundle.getSerializable("DATE_AND_TIME_EXTRA2");
        }
        String name = this.strategy.primary.instrument.name;
        // The date listener gets a copy, so later onDateSet changes to startCalendar don't reach
        // the calendar it holds; the time listener gets startCalendar itself.
        Calendar clone = (Calendar) this.startCalendar.clone();
        showDateTime(this.startDateField, this.startTimeField, clone);
        this.startDateField.setOnClickListener(new CurrencyDayClickListener(this, getStrategySymbols(), clone, true));
        this.startTimeField.setOnClickListener(new TimePickerClickListener(this, this.startCalendar, this.startTimeListener));
        Calendar clone2 = (Calendar) this.endCalendar.clone();
        showDateTime(this.endDateField, this.endTimeField, clone2);
        this.endDateField.setOnClickListener(new CurrencyDayClickListener(this, getStrategySymbols(), clone2, false));
        this.endTimeField.setOnClickListener(new TimePickerClickListener(this, this.endCalendar, this.endTimeListener));
        Typeface createFromAsset = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));
        Button button = (Button) view.findViewById(R.id.confirm_buttons);
        button.setTypeface(createFromAsset);
        button.setOnClickListener(new ValidateAndBacktestClickListener(this));
        // Focus and key input are removed so a tap opens a picker rather than the keyboard.
        this.startTimeField.setFocusable(false);
        this.startTimeField.setKeyListener(null);
        this.endTimeField.setFocusable(false);
        this.endTimeField.setKeyListener(null);
        this.startDateField.setFocusable(false);
        this.startDateField.setKeyListener(null);
        this.endDateField.setFocusable(false);
        this.endDateField.setKeyListener(null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.levent_becktesting_set_time_layout, viewGroup, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Both calendars are stored under the keys onViewCreated reads back.
        bundle.putSerializable("DATE_AND_TIME_EXTRA", this.startCalendar);
        bundle.putSerializable("DATE_AND_TIME_EXTRA2", this.endCalendar);
    }

    /**
     * Returns the primary leg's name, plus the secondary's when one is set, so the list holds one
     * or two names.
     */
    public final List<String> getStrategySymbols() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.strategy.primary.instrument.name);
        if (this.strategy.secondary != null) {
            arrayList.add(this.strategy.secondary.instrument.name);
        }
        return arrayList;
    }
}
