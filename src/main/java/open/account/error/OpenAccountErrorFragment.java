/*
 * Shows an error step of the account-opening flow, with a title from the fragment arguments, a
 * bottom button, and a files link whose visibility depends on the error sections in
 * OpenAccountDetailsViewModel. The hosting context must implement ErrorListener. It is captured in
 * onAttach and cleared in onDetach, and the two click listener classes read that public field and
 * forward taps to it. The step loads and sends no data, so its data hooks return null or do
 * nothing.
 */
package open.account.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;
import app.account2.OpenAccountDetailsViewModel;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

public class OpenAccountErrorFragment extends OpenAccountStepFragment {


    public ErrorListener listener;
    public LinkView linkView;
    public String title;
    public Button bottomButton;

    public OpenAccountDetailsViewModel viewModel;

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_category_block);
    }

    @Override
    public OpenAccountGetDataParams getDataParams() {
        return null;
    }

    @Override
    public OpenAccountSetDataParams setDataParams() {
        return null;
    }

    @Override
    public boolean needsTemplateData() {
        return false;
    }

    @Override
    public void onDataLoaded(OpenAccountResponseData responseData) {

    }

    public interface ErrorListener {
        void onFilesClicked();
        void onContinueClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, because onCreateView reads the error sections from this view model to
        // decide whether the link shows.
        viewModel = (OpenAccountDetailsViewModel) ViewUtils.getViewModel(this, OpenAccountDetailsViewModel.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The title stays null when there are no arguments or the key is missing, and the
            // title view then receives null.
            title = arguments.getString("TITLE_ERROR_EXTRA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_error, container, false);

        bottomButton = view.findViewById(R.id.bottombutton);
        bottomButton.setOnClickListener(new ErrorButtonClickListener(this));
        bottomButton.setEnabled(true);

        // This view id comes from the com.ts.sdk R class, not from the app's own R class.
        final FibiFontTextView titleV = view.findViewById(com.ts.sdk.R.id.title);
        titleV.setText(title);

        linkView = view.findViewById(R.id.linkFiles);
        linkView.setText(getString(R.string.open_account_step_meeting_files_note));
        linkView.setOnClickListener(new ErrorLinkClickListener(this));
        // The link shows only when error sections exist; a null or empty list makes it GONE, so it
        // takes no layout space.
        linkView.setVisibility((viewModel.getErrorSections()==null || viewModel.getErrorSections().isEmpty())? View.GONE : View.VISIBLE);

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorListener) {
            listener = (ErrorListener) context;
        } else {
            // A host without ErrorListener makes attaching fail at once with a RuntimeException,
            // before any view is built.
            throw new RuntimeException(context + " must implement RalviLixMeetingIntroFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
