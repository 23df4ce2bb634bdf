/*
 * Shows an optional meeting introduction that reads the chosen branch and branch city code. It
 * stores both as the selection in the OpenAccountDetailsViewModel and, when the branch resolves,
 * writes the branch's name and city into the note and swaps the button label. The host activity is
 * the listener from onAttach to onDetach. The next button and the files link forward to it through
 * getListener. onCreate must run before data arrives, because onDataLoaded uses the view model and
 * the views built in onCreateView.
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

import com.evnenix.R;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;

public class MeetingIntro2Fragment extends OpenAccountStepFragment
{
    public interface MeetingIntro2Listener extends StepListener
    {
        void onFilesClicked();
    }

    /**
     * Set in onAttach and cleared in onDetach. The click handlers check it for null.
     */
    public MeetingIntro2Listener listener;

    /**
     * Assigned in onCreate. It resolves branch codes and records the selected branch and city.
     */
    public OpenAccountDetailsViewModel meetingViewModel;

    public Button bottomButton;
    public FibiFontTextView note;

    /**
     * Both hold the last loaded branch code and branch city code. They start as empty strings, and
     * onDataLoaded replaces them with whatever the response returns, including null.
     */
    public String branchCode = "";
    public String notes = "";

    public MeetingIntro2Fragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof MeetingIntro2Listener)
        {
            listener = (MeetingIntro2Listener) context;
        }
        else
        {
            throw new RuntimeException(context + " must implement RalviLixMeetingIntro2FragmentListener");
        }
    }

    @Override
    public OpenAccountGetDataParams getDataParams()
    {
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        // Requests the branch and the branch city code, the two values onDataLoaded reads.
        params.setBranch(true);
        params.setBranchCityCode(true);
        return params;
    }

    @Override
    public boolean isOptional()
    {
        // Reports this step as optional to the base step fragment.
        return true;
    }

    @Override
    public void fetchTemplateData()
    {
        // Forwards the template request to the host's onHelpClicked, and only while the fragment
        // is attached.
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
        View rootView = inflater.inflate(R.layout.fragment_open_account_meeting_intro_2, container, false);

        bottomButton = rootView.findViewById(R.id.bottombutton);
        note = rootView.findViewById(R.id.note);

        // The next button moves the flow with step value 1 through its own click handler.
        bottomButton.setOnClickListener(new MeetingIntro2NextClickListener(this));
        bottomButton.setEnabled(true);

        LinkView filesLink = rootView.findViewById(R.id.linkFiles);
        // The files link sends the host to the files action through onFilesClicked.
        filesLink.setOnClickListener(new MeetingIntro2FilesClickListener(this));

        FibiFontTextView titleView = rootView.findViewById(com.ts.sdk.R.id.title);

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
        if (data != null)
        {
            // A non-empty code is looked up, and the result is stored as the view model's selected
            // branch.
            branchCode = data.getBranch();
            if (branchCode != null && !branchCode.isEmpty())
            {
                BranchesData.Branch branch = meetingViewModel.findBranch(branchCode);
                meetingViewModel.setSelectedBranch(branch);
            }

            // A non-empty city code is stored as the selected city.
            notes = data.getBranchCityCode();
            if (notes != null && !notes.isEmpty())
            {
                meetingViewModel.setSelectedCity(notes);
            }

            String addr = "";

            // The note and the button label change only when the code resolves to a known branch.
            // For example, a branch named North in City Z gives "North, City Z" inside note2, and
            // the button switches to button_2.
            if (branchCode != null && !branchCode.isEmpty())
            {
                BranchesData.Branch branch = meetingViewModel.findBranch(branchCode);
                if (branch != null)
                {
                    String part1 = branch.getName();
                    String part2 = branch.getCity();
                    addr = part1 + ", " + part2;


                    String value = getString(R.string.open_account_step_meeting_intro2_note2, addr);
                    note.setText(value);

                    bottomButton.setText(getString(R.string.open_account_step_meeting_intro_button_2));
                }
            }
        }

    }

    @Override
    public String getTrackScreenName()
    {
        return getString(R.string.open_account_track_category_meeting_intro);
    }

    /**
     * Static accessor used by both click handlers. It returns null while the fragment is detached.
     */
    public static MeetingIntro2Listener getListener(MeetingIntro2Fragment fragment)
    {
        return fragment.listener;
    }

}
