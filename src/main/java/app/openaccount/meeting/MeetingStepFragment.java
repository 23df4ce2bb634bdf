/*
 * Meeting scheduling step of account opening: once the view model holds a selected branch, it
 * requests the available meeting days for that branch, shows them in a calendar and lets the user
 * pick a day and a start hour. The view model supplies the selected branch and city and the loaded
 * meeting days. The separate listener classes reach this fragment's state through its static
 * accessors and setters. A tapped date flows through findDayForDate, setHoursList and
 * updateContinueState, and the continue button is enabled only while hoursSelected is true.
 * setDataParams turns the chosen day and hour into a local date-time string and adds the SMS flag
 * and branch details.
 */
package app.openaccount.meeting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.OpenAccountDetailsViewModel;
import app.intent.ViewUtils;
import app.navigation.KeyboardCallback;
import app.navigation.SpannableTextBuilder;
import app.openaccount.address.suggest.HoursAdapter;
import app.openaccount.base.OpenAccountStepFragment;

import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.custom_views.calendar.RalviLixCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MeetingStepFragment extends OpenAccountStepFragment {
    public View rootView;
    public View bodyView;
    public Button continueButton;
    public RalviLixCalendarView calendar;
    public FibiFontTextView hoursText;
    public View dropdownIcon;
    public FibiFontTextView subtitleText;
    public LinearLayout hoursLayout;
    public RecyclerView hoursList;
    /**
     * Set in onAttach from the hosting context and cleared in onDetach, so every caller checks it
     * for null.
     */
    public MeetingStepListener meetingListener;
    /**
     * Current day and hour slot; clearSelection resets both, and setDataParams reads them to build
     * the meeting date.
     */
    public OpenAccountGetMeetingData.Day selectedDay;
    public OpenAccountDetailsViewModel viewModel;
    public HoursAdapter hoursAdapter;
    public OpenAccountGetMeetingData.Day.Hours selectedHours;
    /**
     * Drives the continue button through updateContinueState.
     */
    public boolean hoursSelected;
    public FibiFontTextView noteText;
    public NestedScrollView scrollView;
    public FibiFontTextView dayText;
    public CheckBox smsCheckBox;
    /**
     * Registered in onCreateView; it pads the body by the keyboard height while the keyboard is
     * shown.
     */
    public KeyboardListener keyboardListener = new KeyboardListener();

    public MeetingStepFragment() {
    }

    /**
     * The activated state on the icon and layout marks the dropdown as open; hideHoursList
     * reverses all three changes.
     */
    public static void showHoursList(MeetingStepFragment fragment) {
        fragment.dropdownIcon.setActivated(true);
        fragment.hoursLayout.setActivated(true);
        fragment.hoursList.setVisibility(View.VISIBLE);
    }

    public static void hideHoursList(MeetingStepFragment fragment) {
        fragment.dropdownIcon.setActivated(false);
        fragment.hoursLayout.setActivated(false);
        fragment.hoursList.setVisibility(View.GONE);
    }

    /**
     * Hands the loaded meeting days to the calendar together with a new CalendarDateListener; it
     * is called from ResponseObserver after a response without error.
     */
    public static void showCalendarDays(MeetingStepFragment fragment) {
        fragment.calendar.setData(new CalendarDateListener(fragment), fragment.viewModel.getMeeting().getMeeting());
    }

    /**
     * Only bottom padding is applied; left, top and right are set to 0.
     */
    public static void setBottomPadding(MeetingStepFragment fragment, int padding) {
        fragment.bodyView.setPadding(0, 0, 0, padding);
    }

    /**
     * Builds the save request: meeting date and SMS flag only when a day is selected, and branch
     * number and city code whenever the view model holds a branch.
     */
    @Override
    public OpenAccountSetDataParams setDataParams() {
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        if (this.selectedDay != null) {
            String UTC = "";
            // Keep only the digits of the day's timestamp
            String clickedDateString = this.selectedDay.getDayDate().replaceAll("\\D+", "");
            try {
                // The digits are read as epoch milliseconds; if any exception is thrown before the
                // formatting step, the outer catch leaves UTC as the empty string.
                Date clickedDate = new Date(Long.parseLong(clickedDateString));
                String startForHours = selectedHours.getMeetingStart();
                int hours = 0;
                if (startForHours != null) {
                    try {
                        // The hour is the text before the first colon; e.g. "09:30" gives 9, and a
                        // part that is not a number falls back to 0.
                        hours = Integer.parseInt(startForHours.split(":")[0].trim());
                    } catch (Exception e) {
                        hours = 0;
                    }
                }
                String startForMinutes = selectedHours.getMeetingStart();
                int minutes = 0;
                if (startForMinutes != null) {
                    try {
                        String[] parts = startForMinutes.split(":");
                        if (parts.length > 1) {
                            // Minutes come from the part after the colon; "09:30" gives 30, while
                            // "9" with no colon keeps 0.
                            minutes = Integer.parseInt(parts[1].trim());
                        }
                    } catch (Exception e) {
                        minutes = 0;
                    }
                }

                // Replaces the time on the slot's day with the chosen start and zeroes seconds and
                // milliseconds; e.g. a midnight day timestamp plus "09:30" becomes 09:30:00.000 on
                // that day in the device time zone.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(clickedDate);
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                clickedDate = calendar.getTime();

                // The pattern has no zone offset and SimpleDateFormat uses the default time zone,
                // so the string is local wall-clock time, e.g. ending in T09:30:00.
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // From here on, a formatting failure leaves UTC null rather than empty.
                UTC = null;
                try {
                    UTC = isoFormat.format(clickedDate);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
            params.setMeetingDate(UTC);
            // The SMS preference is read directly from the checkbox at submit time.
            params.setMeetingSms(Boolean.valueOf(smsCheckBox.isChecked()));
        }
        // Branch fields are added even when no day is selected.
        if (this.viewModel.getSelectedBranch() != null) {
            params.setMeetingBranch(this.viewModel.getSelectedBranch().getNumber());
            params.setMeetingBranchCityCode(this.viewModel.getSelectedCity());
        }
        return params;
    }

    /**
     * These static setters let the listener classes write fragment state; each returns the value
     * it assigned.
     */
    public static OpenAccountGetMeetingData.Day.Hours setSelectedHours(MeetingStepFragment fragment, OpenAccountGetMeetingData.Day.Hours selectedHours) {
        return fragment.selectedHours = selectedHours;
    }

    public static OpenAccountGetMeetingData.Day setSelectedDay(MeetingStepFragment fragment, OpenAccountGetMeetingData.Day selectedDay) {
        return fragment.selectedDay = selectedDay;
    }


    /**
     * Scans the loaded meeting days in order and returns the first one whose timestamp falls on
     * the same local calendar day as date. It returns null when no days are loaded or none
     * matches. Days whose digits cannot be parsed are skipped.
     */
    public static OpenAccountGetMeetingData.Day findDayForDate(MeetingStepFragment fragment, Date date) {
        if (fragment.viewModel.getMeeting() != null &&
                fragment.viewModel.getMeeting().getMeeting() != null &&
                !fragment.viewModel.getMeeting().getMeeting().isEmpty()) {
            for (OpenAccountGetMeetingData.Day day : fragment.viewModel.getMeeting().getMeeting()) {
                if (day != null) {
                    String clickedDateString = day.getDayDate().replaceAll("\\D+", "");
                    Date dayDate = null;
                    try {
                        dayDate = new Date(Long.parseLong(clickedDateString));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    if (dayDate != null) {
                        // Both sides go through truncateToDay, so a tap at any time of day matches
                        // a day stored with a different time.
                        Date normalizedDate = truncateToDay(date);
                        Date normalizedDayDate = truncateToDay(dayDate);
                        if (normalizedDate.equals(normalizedDayDate)) {
                            return day;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Zeroes the time fields in the device time zone, so two instants compare equal after
     * truncation exactly when they fall on the same local day; e.g. 10:15 and 18:40 on one day
     * both become that day's midnight.
     */
    public static Date truncateToDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Preselects the first slot and shows its start time, then creates the adapter on first use or
     * replaces its hours. A null or empty list leaves the previous selection and adapter as they
     * were, and the continue button is refreshed either way.
     */
    public static void setHoursList(MeetingStepFragment fragment, List<OpenAccountGetMeetingData.Day.Hours> hours) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(fragment.getActivity());
        fragment.hoursList.setLayoutManager(linearLayout);
        if (hours != null && !hours.isEmpty()) {
            OpenAccountGetMeetingData.Day.Hours hour = hours.get(0);
            boolean isHourSelected = false;
            if (hour != null) {
                fragment.selectedHours = hour;
                String hourString = hour.getMeetingStart();
                fragment.hoursText.setText(hourString);
                isHourSelected = true;
            }
            fragment.hoursSelected = isHourSelected;
            // CalendarDateListener nulls the adapter before calling here, so each tapped day with
            // hours gets a new adapter.
            if (fragment.hoursAdapter == null) {
                fragment.hoursAdapter = new HoursAdapter(fragment.hoursList, fragment.getActivity(), hours, new MeetingHoursSelectListener(fragment), R.layout.cutsom_spinner_item_list);
                fragment.hoursList.setAdapter(fragment.hoursAdapter);
            } else {
                fragment.hoursAdapter.setHours(hours);
            }
        }
        fragment.updateContinueState();
    }

    /**
     * Loads no data itself; it only notifies the attached listener through onHelpClicked.
     */
    @Override
    public void fetchTemplateData() {
        if (this.meetingListener != null) {
            this.meetingListener.onHelpClicked();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_open_account_meeting, container, false);
        this.bodyView = rootView.findViewById(R.id.body);
        // The callback is registered against the activity; KeyboardListener adjusts bodyView's
        // bottom padding.
        ViewUtils.registerKeyboardCallback(this.getActivity(), keyboardListener);
        this.rootView.findViewById(R.id.bottom);
        this.continueButton = (Button) this.rootView.findViewById(R.id.bottombutton);
        this.continueButton.setOnClickListener(new BottomButtonListener(this));
        this.continueButton.setEnabled(false);
        this.subtitleText = this.rootView.findViewById(R.id.subtitle);
        this.dayText = this.rootView.findViewById(R.id.dayText);
        this.scrollView = this.rootView.findViewById(R.id.nestedListView);
        this.hoursText = this.rootView.findViewById(R.id.hoursTextView);
        this.dropdownIcon = this.rootView.findViewById(R.id.iconDropdown);
        this.hoursLayout = this.rootView.findViewById(R.id.hoursLayout);
        this.calendar = this.rootView.findViewById(R.id.calendar);
        this.hoursList = this.rootView.findViewById(R.id.hoursListView);
        this.hoursLayout.setOnClickListener(new ActivatedToggleClickListener(this));
        // Must stay after the lookups of continueButton, hoursText, dropdownIcon, hoursLayout and
        // hoursList, since clearSelection touches all of them.
        clearSelection();
        this.noteText = this.rootView.findViewById(R.id.noteSms);
        SpannableTextBuilder stb = new SpannableTextBuilder(this.getString(R.string.open_account_step_meeting_check_box), null);
        // Only the SMS phrase inside the checkbox label gets the semibold font.
        stb.findRange(this.getString(R.string.open_account_step_meeting_check_box_sms)).applyFont(this.getActivity(), this.getString(R.string.assistant_semibold));
        this.noteText.setText(stb.text);
        this.smsCheckBox = this.rootView.findViewById(R.id.checkSms);
        this.smsCheckBox.setOnCheckedChangeListener(new CheckSmsListener(this));
        return this.rootView;
    }
    @Override
    public String getTrackScreenName() {
        return this.getString(R.string.open_account_track_category_meeting_date);
    }
    @Override
    public OpenAccountGetDataParams getDataParams() {
        // Flags both the meeting branch and the meeting date fields for the get-data request.
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setMeetingBranch(true);
        params.setMeetingDate(true);
        return params;
    }
    public final void updateContinueState() {
        this.continueButton.setEnabled(this.hoursSelected);
    }
    @Override
    public boolean needsTemplateData() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement MeetingStepListener; otherwise attaching fails with a
        // RuntimeException.
        if (!(context instanceof MeetingStepListener)) {
            throw new RuntimeException(context + " must implement RalviLixStepFragmentMeetingListener");
        } else {
            this.meetingListener = (MeetingStepListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = (OpenAccountDetailsViewModel) ViewUtils.getViewModel(this, OpenAccountDetailsViewModel.class);
    }

    /**
     * Does nothing unless the view model already holds a selected branch. In that case it writes
     * the subtitle with the branch name in semibold and its city, and checks the SMS box by
     * default. It then signals the listener through onExitClicked and requests meeting days for
     * the branch number, with ResponseObserver handling the reply.
     */
    @Override
    public void onDataLoaded(OpenAccountResponseData data) {
        if (this.viewModel.getSelectedBranch() != null) {
            String branchNumber = this.viewModel.getSelectedBranch().getNumber();
            BranchesData.Branch branch = this.viewModel.findBranch(branchNumber);
            // If findBranch returns null the subtitle is left as it is, but the SMS default and
            // the meeting request still go ahead.
            if (branch != null) {
                String name = branch.getName();
                String subtitle = this.getString(R.string.open_account_step_meeting_subtitle, name, branch.getCity());
                SpannableTextBuilder stb = new SpannableTextBuilder(subtitle, null);
                stb.findRange(name).applyFont(this.getActivity(), this.getString(R.string.assistant_semibold));
                this.subtitleText.setText(stb.text);
            }
            this.smsCheckBox.setChecked(true);
            if (this.meetingListener != null) {
                this.meetingListener.onExitClicked();
            }

            OpenAccountSetDataParams setDataRequest = new OpenAccountSetDataParams();
            setDataRequest.setBranch(branchNumber);
            this.viewModel.requestMeeting(setDataRequest).observe(this, new ResponseObserver(null));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.meetingListener = null;
    }

    /**
     * Returns the step to the no-hour state: empties the hours text, collapses the dropdown,
     * clears the adapter's rows, forgets day and hour, and disables continue. It runs on view
     * creation, when a tapped date has no slots, and after meeting days arrive.
     */
    public final void clearSelection() {
        this.hoursSelected = false;
        this.hoursText.setText("");
        this.dropdownIcon.setActivated(false);
        this.hoursLayout.setActivated(false);
        this.hoursList.setVisibility(View.GONE);
        if (this.hoursAdapter != null) {
            this.hoursAdapter.setHours(null);
        }

        this.selectedDay = null;
        this.selectedHours = null;
        this.updateContinueState();
    }

    /**
     * Picks the empty-day or normal note template and fills it with day name, day number and month
     * name in that order. It then finds the matching bold phrase by its text in the note and sets
     * it semibold.
     */
    public final void showDateNote(String dayNumber, String monthName, String dayName, boolean isEmptyDay) {
        String noteBase = isEmptyDay
                ? getString(R.string.open_account_step_meeting_date_note_empty, dayName, dayNumber, monthName)
                : getString(R.string.open_account_step_meeting_date_note, dayName, dayNumber, monthName);

        String boldPart = getString(isEmptyDay
                ? R.string.open_account_step_meeting_date_note_empty_bold
                : R.string.open_account_step_meeting_date_note_bold);

        SpannableTextBuilder stb = new SpannableTextBuilder(noteBase, null);
        stb.findRange(boldPart)
                .applyFont(getActivity(), getString(R.string.assistant_semibold));

        dayText.setText(stb.text);
    }

    public static HoursAdapter setHoursAdapter(MeetingStepFragment fragment, HoursAdapter adapter) {
        return fragment.hoursAdapter = adapter;
    }

    public static void updateDateNote(MeetingStepFragment fragment, String dayNumber, String monthName, String dayName, boolean isEmptyDay) {
        fragment.showDateNote(dayNumber, monthName, dayName, isEmptyDay);
    }

    public static boolean setHoursSelected(MeetingStepFragment fragment, boolean isHourSelected) {
        return fragment.hoursSelected = isHourSelected;
    }

    /**
     * Returns isChecked unchanged and writes no fragment state.
     */
    public static boolean returnFlag(MeetingStepFragment fragment, boolean isChecked) {
        return isChecked;
    }

    public static FibiFontTextView getHoursText(MeetingStepFragment fragment) {
        return fragment.hoursText;
    }

    public static void refreshContinueButton(MeetingStepFragment fragment) {
        fragment.updateContinueState();
    }

    /**
     * Returns null after onDetach, which is why callers check the result before use.
     */
    public static MeetingStepListener getListener(MeetingStepFragment fragment) {
        return fragment.meetingListener;
    }

    public static NestedScrollView getScrollView(MeetingStepFragment fragment) {
        return fragment.scrollView;
    }

    public static void resetSelection(MeetingStepFragment fragment) {
        fragment.clearSelection();
    }

    /**
     * Host contract checked in onAttach; onMeetingDataLoaded receives the meeting response when it
     * is null or carries an error.
     */
    public interface MeetingStepListener extends OpenAccountStepFragment.StepListener {
        void onMeetingDataLoaded(BaseOpenAccountResponseData data);
    }

    /**
     * An inner class, so it can pass the enclosing fragment to setBottomPadding.
     */
    class KeyboardListener implements KeyboardCallback {

        public KeyboardListener() {
        }

        @Override
        public void onKeyboardHidden() {
            MeetingStepFragment.setBottomPadding(MeetingStepFragment.this, 0);
        }

        @Override
        public void onKeyboardShown(int keyboardHeight) {
            MeetingStepFragment.setBottomPadding(MeetingStepFragment.this, keyboardHeight);
        }
    }

    /**
     * Handles the meeting-days response. A response without error clears any selection and fills
     * the calendar; a null or error response goes to the listener instead. In both cases the
     * listener then gets onRetryClicked, and the scroll view is made visible.
     */
    private class ResponseObserver implements Observer {
        public ResponseObserver(ActivatedToggleClickListener onClickListener) {
        }

        @Override
        public void onChanged(Object data) {
            // The value is cast to OpenAccountGetMeetingData; a null value passes the cast and
            // takes the listener branch.
            BaseOpenAccountResponseData responseData = (OpenAccountGetMeetingData) data;
            if (responseData != null && responseData.getError() == null) {
                MeetingStepFragment.resetSelection(MeetingStepFragment.this);
                MeetingStepFragment.showCalendarDays(MeetingStepFragment.this);
            } else if (MeetingStepFragment.getListener(MeetingStepFragment.this) != null) {
                MeetingStepFragment.getListener(MeetingStepFragment.this).onMeetingDataLoaded(responseData);
            }
            if (MeetingStepFragment.getListener(MeetingStepFragment.this) != null) {
                MeetingStepFragment.getListener(MeetingStepFragment.this).onRetryClicked();
            }
            MeetingStepFragment.getScrollView(MeetingStepFragment.this).setVisibility(View.VISIBLE);
        }
    }
}
