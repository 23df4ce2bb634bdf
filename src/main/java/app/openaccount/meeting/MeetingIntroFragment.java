/*
 * Shows the branch meeting introduction together with any error the view model holds. It loads the
 * chosen branch and city code, stores them as the view model's selection, and sends them back as
 * the meeting branch and city through setDataParams. The titles show the error text alone, or the
 * error text with the branch's name and city. The files link is visible only while error sections
 * exist and is rechecked on every resume. Both view helpers read meetingViewModel, so onCreate
 * must run before onCreateView.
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
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

public class MeetingIntroFragment extends OpenAccountStepFragment
{
    public interface MeetingIntroListener extends StepListener
    {
        void onFilesClicked();
    }

    /**
     * Non-null only between onAttach and onDetach.
     */
    public MeetingIntroListener listener;

    public OpenAccountDetailsViewModel meetingViewModel;

    public Button bottomButton;
    /**
     * Visible only while the view model reports error sections.
     */
    public LinkView filesLink;
    public FibiFontTextView titleSmall;
    public FibiFontTextView titleBig;

    /**
     * Hold the branch code and branch city code from the last response. Both are empty strings
     * until data arrives and may become null if the response returns null.
     */
    public String branchCode = "";
    public String notes = "";

    public MeetingIntroFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof MeetingIntroListener)
        {
            listener = (MeetingIntroListener) context;
        }
        else
        {
            throw new RuntimeException(context + " must implement RalviLixMeetingIntroFragmentListener");
        }
    }

    @Override
    public OpenAccountGetDataParams getDataParams()
    {
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setBranch(true);
        params.setBranchCityCode(true);
        return params;
    }

    @Override
    public OpenAccountSetDataParams setDataParams()
    {
        // Submits whatever onDataLoaded last stored. Before any data arrives, both values are
        // empty strings.
        OpenAccountSetDataParams params = new OpenAccountSetDataParams();
        params.setMeetingBranchCityCode(notes);
        params.setMeetingBranch(branchCode);
        return params;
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
        View rootView = inflater.inflate(R.layout.fragment_open_account_meeting_intro, container, false);
        bottomButton = rootView.findViewById(R.id.bottombutton);
        bottomButton.setOnClickListener(new MeetingIntroNextClickListener(this));
        bottomButton.setEnabled(true);


        filesLink = rootView.findViewById(R.id.linkFiles);
        filesLink.setText(getString(R.string.open_account_step_meeting_files_note));
        filesLink.setOnClickListener(new MeetingIntroFilesClickListener(this));
        // Requires filesLink to be assigned first. onResume calls this again so the link matches
        // the error sections each time the screen returns.
        updateFilesVisibility();

        titleSmall = rootView.findViewById(R.id.titleSmall);
        titleBig = rootView.findViewById(R.id.titleBig);
        // titleSmall and titleBig must be looked up before this call. Passing null puts the error
        // text alone in the big title.
        showBranchInfo(null);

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
        // With null data the fields keep their earlier values, and the titles and button below are
        // still refreshed from the last known code.
        if (data != null)
        {
            branchCode = data.getBranch();
            if (branchCode != null && !branchCode.isEmpty())
            {
                BranchesData.Branch branch = meetingViewModel.findBranch(branchCode);
                meetingViewModel.setSelectedBranch(branch);
            }

            notes = data.getBranchCityCode();
            if (notes != null && !notes.isEmpty())
            {
                meetingViewModel.setSelectedCity(notes);
            }
        }

        // No branch yet: the titles show only the error text and the button takes its first label.
        // For example, an empty code gives button_1.
        if (branchCode == null || branchCode.isEmpty())
        {
            showBranchInfo(null);
            bottomButton.setText(getString(R.string.open_account_step_meeting_intro_button_1));
        }
        else
        {
            BranchesData.Branch branch = meetingViewModel.findBranch(branchCode);
            // An unknown branch code leaves the titles and button unchanged.
            if (branch != null)
            {
                String part1 = branch.getName();
                String part2 = branch.getCity();
                String value = part1 + ", " + part2;
                showBranchInfo(value);

                bottomButton.setText(getString(R.string.open_account_step_meeting_intro_button_2));
            }
        }
    }

    @Override
    public String getTrackScreenName()
    {
        return getString(R.string.open_account_track_category_meeting_error_intro);
    }

    public static MeetingIntroListener getListener(MeetingIntroFragment fragment)
    {
        return fragment.listener;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateFilesVisibility();
    }

    public final void updateFilesVisibility()
    {
        // Gone when the error sections are null or empty, visible otherwise.
        filesLink.setVisibility((meetingViewModel.getErrorSections() == null || meetingViewModel.getErrorSections().isEmpty()) ? View.GONE : View.VISIBLE);
    }

    public final void showBranchInfo(String value)
    {
        // Without an error in the view model, the titles stay as they were inflated.
        if (meetingViewModel.getError() == null)
            return;

        // With an empty value, the error text becomes the big title and the small title is hidden.
        // Otherwise the branch line is the big title and the error text sits in the small title.
        if (value == null || value.isEmpty())
        {
            titleSmall.setVisibility(View.GONE);
            titleBig.setVisibility(View.VISIBLE);
            titleBig.setText(meetingViewModel.getError().getText());
        }
        else
        {
            titleBig.setVisibility(View.VISIBLE);
            titleBig.setText(value);

            titleSmall.setVisibility(View.VISIBLE);
            titleSmall.setText(meetingViewModel.getError().getText());
        }
    }


}
