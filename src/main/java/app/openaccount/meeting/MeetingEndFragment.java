/*
 * Confirms a booked branch meeting. It requests the meeting branch and date, and when the data
 * arrives it writes a two-line note: the branch name and city on the first line, then the weekday,
 * day of month, month name and time. The host activity is the listener from onAttach to onDetach,
 * and both the bottom button and the template hook forward to it. Branch records come from the
 * OpenAccountDetailsViewModel obtained in onCreate. onDataLoaded therefore depends on onCreate
 * having run and on the note view already being inflated.
 */
package app.openaccount.meeting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.account2.OpenAccountDetailsViewModel;
import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


public class MeetingEndFragment extends OpenAccountStepFragment
{
    /**
     * Adds onBranchClicked, which the bottom button triggers. The host must implement this
     * interface, or onAttach throws.
     */
    public interface MeetingEndListener extends StepListener
    {
        void onBranchClicked();
    }

    /**
     * Set in onAttach and cleared in onDetach. Every use checks it for null first.
     */
    public MeetingEndListener listener;

    public Button bottomButton;
    public FibiFontTextView note;

    /**
     * Resolves the loaded branch code to a branch record. It is assigned in onCreate and read in
     * onDataLoaded.
     */
    public OpenAccountDetailsViewModel meetingViewModel;


    public MeetingEndFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof MeetingEndListener)
        {
            listener = (MeetingEndListener) context;
        }
        else
        {
            throw new RuntimeException(context + " must implement RalviLixMeetingEndFragmentListener");
        }
    }

    @Override
    public OpenAccountGetDataParams getDataParams()
    {
        // Requests only the meeting branch and meeting date, which are the two fields onDataLoaded
        // reads back.
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setMeetingBranch(true);
        params.setMeetingDate(true);
        return params;
    }

    @Override
    public OpenAccountSetDataParams setDataParams()
    {
        // Returns null, so this screen submits no fields.
        return null;
    }

    @Override
    public void fetchTemplateData()
    {
        // Routes the template request to the host's onHelpClicked. After onDetach the call is
        // skipped.
        if (listener != null)
        {
            listener.onHelpClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        meetingViewModel = (OpenAccountDetailsViewModel) ViewUtils.getViewModel(this, OpenAccountDetailsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_open_account_meeting_end, container, false);
        bottomButton = rootView.findViewById(R.id.bottombutton);
        // The handler reads the listener through getListener when tapped, so a detached fragment
        // ignores the tap.
        bottomButton.setOnClickListener(new MeetingEndBranchClickListener(this));
        bottomButton.setEnabled(true);

        note = rootView.findViewById(R.id.note);

        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData data)
    {
        // A null response leaves the note with the text it already has.
        if (data != null)
        {
            String branchCode = data.getMeetingBranchCode();
            String dateString = data.getMeetingDate();
            BranchesData.Branch branch = meetingViewModel.findBranch(branchCode);

            // An unknown branch code or a missing date stops here, and the note keeps its previous
            // text.
            if (branch == null || dateString == null)
                return;

            String branchName = branch.getName();
            String city = branch.getCity();

            String time = null;
            {
                Date date = ViewUtils.parseDate(dateString);
                // HH:mm gives hour and minute in 24-hour form, using the default time zone. For
                // example, a meeting at five past two in the afternoon becomes 14:05.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                time = formatter.format(date);
            }

            String dayOfWeek = null;
            {
                // Each block parses the date string again into its own Calendar, which uses the
                // default time zone.
                Date date = ViewUtils.parseDate(dateString);
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                // Holds Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday. For
                // example, a Tuesday gives 3 and selects the tuesday_letter string.
                int month = c.get(Calendar.DAY_OF_WEEK);
                switch (month)
                {
                    case 1:
                        dayOfWeek = FibiApplication.instance.getString(R.string.sunday_letter);
                        break;
                    case 2:
                        dayOfWeek = FibiApplication.instance.getString(R.string.monday_letter);
                        break;
                    case 3:
                        dayOfWeek = FibiApplication.instance.getString(R.string.tuesday_letter);
                        break;
                    case 4:
                        dayOfWeek = FibiApplication.instance.getString(R.string.wednesday_letter);
                        break;
                    case 5:
                        dayOfWeek = FibiApplication.instance.getString(R.string.thursday_letter);
                        break;
                    case 6:
                        dayOfWeek = FibiApplication.instance.getString(R.string.friday_letter);
                        break;
                    case 7:
                        dayOfWeek = FibiApplication.instance.getString(R.string.saturday_letter);
                        break;
                }
            }

            String dateOfMonth = null;
            {
                Date date = ViewUtils.parseDate(dateString);
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                // Calendar.MONTH starts at 0, so one is added to match the cases 1 to 12. A March
                // date gives 2, then 3, which selects the march string.
                int month = c.get(Calendar.MONTH);
                month = month + 1;

                switch (month)
                {
                    case 1:
                        dateOfMonth = FibiApplication.instance.getString(R.string.january);
                        break;
                    case 2:
                        dateOfMonth = FibiApplication.instance.getString(R.string.february);
                        break;
                    case 3:
                        dateOfMonth = FibiApplication.instance.getString(R.string.march);
                        break;
                    case 4:
                        dateOfMonth = FibiApplication.instance.getString(R.string.april);
                        break;
                    case 5:
                        dateOfMonth = FibiApplication.instance.getString(R.string.may);
                        break;
                    case 6:
                        dateOfMonth = FibiApplication.instance.getString(R.string.june);
                        break;
                    case 7:
                        dateOfMonth = FibiApplication.instance.getString(R.string.july);
                        break;
                    case 8:
                        dateOfMonth = FibiApplication.instance.getString(R.string.august);
                        break;
                    case 9:
                        dateOfMonth = FibiApplication.instance.getString(R.string.september);
                        break;
                    case 10:
                        dateOfMonth = FibiApplication.instance.getString(R.string.october);
                        break;
                    case 11:
                        dateOfMonth = FibiApplication.instance.getString(R.string.november);
                        break;
                    case 12:
                        dateOfMonth = FibiApplication.instance.getString(R.string.december);
                        break;
                }
            }

            String day = null;
            {
                Date date = ViewUtils.parseDate(dateString);
                Calendar c = Calendar.getInstance();
                c.setTime(date);

                // The day of month as plain digits without padding, for example "7" for the
                // seventh.
                day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            }

            // The first line fills note1 with the branch name and city. The second fills note2
            // with weekday, day, month name and time, in that order. The two lines are joined with
            // a newline.
            String part1 = getString(R.string.open_account_step_meeting_end_note1, branchName, city);
            String part2 = getString(R.string.open_account_step_meeting_end_note2, dayOfWeek, day, dateOfMonth, time);
            String value = ViewUtils.concatThreeStrings(part1, "\n", part2);
            note.setText(value);
        }
    }

    @Override
    public String getTrackScreenName()
    {
        return getString(R.string.open_account_track_category_meeting_end);
    }

    /**
     * Static accessor used by the click listener. It returns null while the fragment is detached.
     */
    public static MeetingEndListener getListener(MeetingEndFragment fragment)
    {
        return fragment.listener;
    }
}
