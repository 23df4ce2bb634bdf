/*
 * Shows the first intro step with a continue button and a link, each forwarding taps to the host
 * through Step1Listener. The host context must implement that listener, and it is held only
 * between onAttach and onDetach. Every resume sets the loading flag on its LoadingViewModel to
 * true; OpenAccountStep2Fragment clears that flag and unchecks its boxes when it finds the flag
 * set. The step loads and sends no data and is marked optional.
 */
package open.account.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;
import app.account2.LoadingViewModel;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

public class OpenAccountStep1Fragment extends OpenAccountStepFragment {

    /**
     * Fetched in onCreate, which the lifecycle runs before onResume uses it.
     */
    public LoadingViewModel viewModel;
    public Step1Listener listener;

    public Button continueButton;
    public LinkView linkView;

    @Override
    public String getTrackScreenName() {
        return getString(R.string.open_account_track_step_1);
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

    @Override
    public boolean isOptional() {
        return true;
    }

    public interface Step1Listener {
        /**
         * The continue button always passes 0 here, through Step1ButtonClickListener.
         */
        void onStepChanged(int i);
        void onLinkClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Step1Listener) {
            listener = (Step1Listener) context;
        } else {
            throw new RuntimeException(context + " must implement Step1FragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (LoadingViewModel) ViewUtils.getViewModel(this, LoadingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_account_step1, container, false);

        continueButton = view.findViewById(R.id.bottombutton);
        continueButton.setOnClickListener(new Step1ButtonClickListener(this));
        linkView = view.findViewById(R.id.link);
        linkView.setOnClickListener(new Step1LinkClickListener(this));

        // Unlike step 2, the button is usable at once, with no conditions to meet first.
        continueButton.setEnabled(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen marks loading
        // again.
        viewModel.setLoading(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
