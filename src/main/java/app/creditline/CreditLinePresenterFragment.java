/*
 * Shows the first credit line response as a summary screen: the total amount, a table of credit
 * lines, optional texts, a disclosure and a pair of cancel/update buttons. A table row tap is
 * passed on to the agreement callback through TableRowSelectionForwarder. A button tap switches
 * the host activity to CANCEL or UPDATE mode and asks its view model to load that mode. The result
 * is observed with the activity's StateObserver. The field callbacks must be set before any tap
 * and must be a CreditLineActivity.AgreementCallback, because both paths cast it to that type.
 */
package app.creditline;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.ErrorListener;
import app.databinding2.CommentsAndAmountBinding;
import app.credit.response.CreditResponse;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.credit_line.CreditLineActivity;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public class CreditLinePresenterFragment extends PermissionFragment {

    public CreditResponse creditLine;
    public CreditLineViewModel viewModel;
    public CommentsAndAmountBinding binding;
    public PresenterCallbacks callbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Created in onCreate so it is ready when onCreateView reads the initial live data.
        viewModel = (CreditLineViewModel) ViewUtils.getViewModel(this, CreditLineViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.credit_line_presenter_fragment, container, false);
        // The first call to getInitialLiveData only starts the request, so getValue returns null
        // unless a reply has already been posted.
        creditLine = viewModel.getInitialLiveData().getValue();

        //set the credit line items
        binding.amountView.setText(((CreditResponse.CreditMessage) creditLine.message).creditLineTotal);
        binding.summaryBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.summaryBinding.recyclerView.setHasFixedSize(true);
        // The forwarder gives the adapter's click handler a route back to this fragment, to reach
        // its response and callbacks.
        binding.summaryBinding.recyclerView.setAdapter(new CreditLineTableAdapter(creditLine.getCreditLines(), new TableRowSelectionForwarder(this)));

        // set secondary text, when should exist
        final String bekashaYomAsakimHaba = ((CreditResponse.CreditMessage) creditLine.message).bekashaYomAsakimHaba;

        // The secondary title is shown only when the message carries text for it.
        if(!TextUtils.isEmpty(bekashaYomAsakimHaba)) {

            binding.titleText.setText(bekashaYomAsakimHaba);
            binding.titleText.setVisibility(View.VISIBLE);
        }
        else {

            binding.titleText.setVisibility(View.GONE);
        }

        // The number 2 is passed through unchanged to the comments view.
        binding.commentsView.setDirectionalText(creditLine.getDisclosure(), 2);

        // extract possible actions of cancel / update
        final String updateAction = creditLine.getUpdateAction();
        // When both actions are empty the whole two-button view is hidden; when either one has
        // text, both buttons are shown and wired.
        final String cancelAction = creditLine.getCancelAction();

        // show the text according to update / cancel actions
        if (TextUtils.isEmpty(updateAction) && TextUtils.isEmpty(cancelAction)) {

            // hide entire link and subtext
            binding.summaryBinding.buttonsView.setVisibility(View.GONE);
        }
        else {

            // assign the listener for the selection of either of the buttons
            binding.summaryBinding.buttonsView.setVisibility(View.VISIBLE);
            // The same listener handles both sides; the left button means cancel and the right
            // button means update.
            binding.summaryBinding.buttonsView.setOnClickListener(new CancelOrUpdateButtonsListener());
        }

        final String specialCreditLineText = creditLine.getSpecialCreditLineText();

        if (!TextUtils.isEmpty(specialCreditLineText)) {

            binding.valueText.setVisibility(View.VISIBLE);
            binding.valueText.setText(specialCreditLineText);
        }
        else {

            binding.valueText.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Left and right both go to performAction, differing only in the cancel flag.
     */
    public class CancelOrUpdateButtonsListener implements FibTwoButtonsView.TwoButtonsListener {

        @Override
        public void onLeftClick() {

            // set cancel mode according to button content
            performAction(true);
        }

        @Override
        public void onRightClick() {

            // set update mode
            performAction(false);
        }

        /**
         * Sets the host activity's mode, starts loading that mode in the activity's view model,
         * and observes the result.
         */
        public final void performAction(final boolean isCancelMode) {

            // start displaying loading animation
            callbacks.indicateLoading(true);

            // the callbacks belong to the hosting activity
            final CreditLineActivity activity = ((CreditLineActivity.AgreementCallback) callbacks).hostActivity;

            // The activity's mode must be set before loadByMode reads activity.mode on the next
            // line.
            CreditLineActivity.setMode(activity, isCancelMode ? CreditLineActivity.Mode.CANCEL :
                    CreditLineActivity.Mode.UPDATE);

            // loadByMode creates new live data on every call, so each tap starts its own request
            // and adds another observer.
            final LiveData<CreditResponse> liveData =
                    activity.viewModel.loadByMode(activity.mode);

            // The observer is bound to the activity's lifecycle, not the fragment's, so it keeps
            // receiving while the activity is alive.
            liveData.observe(activity, activity.new StateObserver());
        }
    }

    /**
     * Implements a listener interface with no methods; its only job is to carry the fragment
     * reference that the adapter reads after a cast.
     */
    class TableRowSelectionForwarder implements CreditLineTableAdapter.TableRowSelectionListener {

        final CreditLinePresenterFragment fragment;

        TableRowSelectionForwarder(CreditLinePresenterFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Declares nothing of its own beyond what ErrorListener provides.
     */
    public interface PresenterCallbacks extends ErrorListener {

    }
}
