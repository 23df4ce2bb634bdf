/*
 * Runs the first step of a deposit withdrawal: it reads the deposit from the activity intent,
 * requests withdrawal data for it, and lets the user pick a partial amount on a slider or a full
 * withdrawal. ShowPartialWithdrawRunnable applies the stored initial response to the views.
 * Continue sends a second request with the chosen amount, where an empty amount stands for a full
 * withdrawal. When that response's getShlvIbud is an empty string, a WithdrawalDetailsFragment is
 * added over this screen with the deposit, the new data, the total and the full flag; otherwise
 * only progress stops.
 */
package app.deposits.withdrawal2;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import api.request.DepositWithdrawalRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.ui.font.CustomFontSpan;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositWithdrawalData;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.DepositSlider;
import com.evnenix.ui.views.CheckableFrameLayout;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class WithdrawMainFragment extends PermissionFragment {

    //views:
    public FibiHeader header;
    /**
     * Views are looked up in onViewCreated and are null before it; the runnables in this package
     * read and change them directly.
     */
    public FibiFontTextView depositNameText;
    public DepositSlider slider;
    public FibiFontCheckBox fullWithdrawCheckBox;
    public CommentsAndClarificationsView commentsView;
    public FibiFontButton continueButton;
    public CheckableFrameLayout partialButton;
    public View partialClicker;
    public View amountPickerOrSeparator;
    public MessagesLinearLayout messagesLayout;

    //other
    public DepositsData.MessageEntity.DepositItemEntity depositData;
    /**
     * Response of the initial request, stored by MainDataCallback before the UI update is posted
     * and null until then; Continue and AmountRequestCallback read it.
     */
    public DepositWithdrawalData withdrawalData;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.depositWithdrawFibiHeader);
        depositNameText = view.findViewById(R.id.depositWithdrawDepositName);
        fullWithdrawCheckBox = view.findViewById(R.id.depositWithdrawButtonFullWithdraw);
        slider = view.findViewById(R.id.depositWithdrawSlider);
        partialButton = view.findViewById(R.id.depositWithdrawButtonPartial);
        commentsView = view.findViewById(R.id.depositWithdrawCommentAndClarifications);
        continueButton = view.findViewById(R.id.depositWithdrawContinueButton);
        partialClicker = view.findViewById(R.id.depositWithdrawButtonPartialClicker);
        amountPickerOrSeparator = view.findViewById(R.id.depositWithdrawalAmountPickerOrSeperator);
        messagesLayout = view.findViewById(R.id.depositWithdrawalMessagesLayout);

        // Progress stays on until a response callback or runnable turns it off.
        header.setProgressBarVisibility(true);

        MainDataCallback callback = new MainDataCallback();
        DepositWithdrawalRequest request = new DepositWithdrawalRequest(callback);

        // The request type depends on whether the deposit is old: old deposits send YES with blank
        // values, others send NO and pass getPikadonNisOld.
        if (depositData.isOldPikNisSug()) {
            RequestParams params = request.getParams();
            String value = DepositWithdrawalRequest.ConfirmType.YES.getValue();
            params.values.put("type", value);
            params.values.put("", "");
            params.values.put("XTOKEN", "");
            params.values.put("I-SCHTEXT", "");
            params.values.put("", "");
            params.values.put("I-SHLVIBUD", "");
        } else {
            RequestParams params = request.getParams();
            String value = DepositWithdrawalRequest.ConfirmType.NO.getValue();
            params.values.put("type", value);
            params.values.put("", depositData.getPikadonNisOld());
            params.values.put("IN-TIME-STAMP", "");
            params.values.put("IN-SCHTEXT", "");
            params.values.put("IN-MESHICHA-IND", "");
            params.values.put("IN-SHLVIBUD", "");
        }

        FibiApplication.instance.getSession().enqueue(request);

        StringBuilder s = new StringBuilder();
        ViewUtils.appendStringAndSuffix(this, R.string.deposit_withdraw_deposit_name, s, "");
        s.append(depositData.getKinuyPikNis());

        SpannableStringBuilder span = new SpannableStringBuilder(s.toString());
        CustomFontSpan fontSpan = new CustomFontSpan(getActivity(), R.string.reforma_regular);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_size_23));


        // The styled range starts right after the label, which assumes appendStringAndSuffix left
        // exactly the label text at the start of s; a 12-character label and a 6-character name
        // give spans over 12..18.
        int index = getString(R.string.deposit_withdraw_deposit_name).length();
        int indexEnd = span.toString().length();

        span.setSpan(fontSpan, index, indexEnd, 0);
        span.setSpan(sizeSpan, index, indexEnd, 0);
        depositNameText.setText(span);

        // Continue starts disabled and is enabled by the slider listener or by choosing full
        // withdrawal.
        continueButton.setEnabled(false);
        slider.setDepositSliderListener(new SliderListener());

        // The full-withdrawal checkbox gets the listener that switches to full mode, and the
        // overlay over the slider gets the one that switches back to partial mode.
        fullWithdrawCheckBox.setOnClickListener( new PartialWithdrawClickListener() );
        partialClicker.setOnClickListener( new FullWithdrawClickListener() );
        continueButton.setOnClickListener(new ContinueClickListener() );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // depositData is read here because onCreateView runs before onViewCreated, which
        // dereferences it.
        depositData = getActivity().getIntent().<DepositsData.MessageEntity.DepositItemEntity>getParcelableExtra("EXTRA_DATA");
        return inflater.inflate(R.layout.deposit_withdrawal_main_fragment, null);
    }

    /**
     * Switches to partial mode: checks the partial button, hides the overlay so the slider can be
     * used, unchecks the full checkbox and restores the slider's opacity. Continue stays disabled
     * until the slider listener enables it.
     */
    class FullWithdrawClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            partialButton.setChecked(true);
            partialClicker.setVisibility(View.GONE);
            fullWithdrawCheckBox.setChecked(false);
            fullWithdrawCheckBox.setFont( R.string.reforma_regular );
            slider.setAlpha(1f);
            continueButton.setEnabled(false);
            slider.setTitleState( true );
        }
    }

    class ContinueClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // An empty slider amount makes this a full-withdrawal request, and the flag travels on
            // to the details screen.
            boolean emptyAmount = slider.getAmount().isEmpty();
            DepositWithdrawalRequest request = new DepositWithdrawalRequest(new AmountRequestCallback(emptyAmount)); //if amount is empty (full with draw).
            // Reads withdrawalData, which is set once the initial response has arrived.
            request.fillWithdrawal(withdrawalData, slider.getAmount(), depositData, false);
            FibiApplication.instance.getSession().enqueue(request);
        }
    }

    /**
     * Switches to full mode: unchecks the partial button, shows the overlay so a tap on the slider
     * area returns to partial mode, dims and resets the slider, and enables Continue.
     */
    class PartialWithdrawClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            partialButton.setChecked(false);
            partialClicker.setVisibility(View.VISIBLE);
            fullWithdrawCheckBox.setChecked(true);
            fullWithdrawCheckBox.setFont( R.string.reforma_medium );
            slider.setAlpha( 0.5f );
            slider.reset();
            slider.setTitleState( false );
            continueButton.setEnabled( true );
        }
    }

    /**
     * Sets Continue's enabled state to the negation of the flag the slider reports.
     */
    class SliderListener implements DepositSlider.DepositSliderListener {

        @Override
        public void onValidityChanged(boolean valid) {
            continueButton.setEnabled(!valid);
        }
    }

    /**
     * Handles the response to Continue; fullWithdrawal records whether the slider amount was empty
     * when the request was made.
     */
    class AmountRequestCallback implements DepositWithdrawalRequest.DepositWithdrawalListener {
        final WithdrawMainFragment fragment = WithdrawMainFragment.this;

        public boolean fullWithdrawal;

        public AmountRequestCallback(boolean fullWithdrawal) {
            this.fullWithdrawal = fullWithdrawal;
        }

        @Override
        public void onError(NetworkResult error) {
            final Activity activity = getActivity();
            if (activity != null) {
                // A result marked successful whose response has a displayable message is shown in
                // the messages layout; any other error goes to the header.
                if(error.isSuccess() && error.response.hasDisplayableMessage()) {
                    activity.runOnUiThread(new ShowMainErrorRunnable(this, error));
                }
                else
                    header.setErrorMessage(error);
            }
        }

        @Override
        public void onSuccess(final DepositWithdrawalData data) {
            final Activity activity = getActivity();
            if (activity != null) {
                        // An empty getShlvIbud opens the details screen; any other value only
                        // stops the progress bar.
                        if ("".equals(data.getShlvIbud())) {
                            FragmentTransaction trans = getParentFragmentManager().beginTransaction();
                            WithdrawalDetailsFragment fragment = new WithdrawalDetailsFragment();
                            fragment.depositData = depositData;
                            fragment.withdrawalData = data;
                            // balance is the total from the initial response, not from this one,
                            // and is later passed on to the amount screen.
                            fragment.balance = withdrawalData.getTotalPHK();
                            fragment.fullWithdrawal = fullWithdrawal;

                            // The details fragment is added on top of this one in mainLayout, so
                            // this fragment stays underneath. commitAllowingStateLoss lets the
                            // commit go through even after the activity has saved its state.
                            trans.add(R.id.mainLayout, fragment, null);
                            trans.commitAllowingStateLoss();

                        } else {
                            activity.runOnUiThread(new HideMainProgressRunnable(this));
                        }
            }
        }
    }

    class MainDataCallback implements DepositWithdrawalRequest.DepositWithdrawalListener {
        final WithdrawMainFragment fragment = WithdrawMainFragment.this;

        @Override
        public void onError(NetworkResult error) {
            // Errors reach the header only while the fragment is attached.
            if (isAdded())
                header.setErrorMessage(error);
        }

        @Override
        public void onSuccess(final DepositWithdrawalData data) {
                // Stored before the runnable is posted so ShowPartialWithdrawRunnable reads the
                // new data; if the activity is gone, the data is kept but the views are not
                // updated.
                withdrawalData = data;
                Activity activity = getActivity();
                if (activity != null)
                    activity.runOnUiThread( new ShowPartialWithdrawRunnable(this) );
        }
    }

}
