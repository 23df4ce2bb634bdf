/*
 * First step of approving several drafts at once: it lists the selected drafts, shows notices from
 * the response, and offers a terms checkbox and a confirm button. The response arrives as a
 * fragment argument, and the base class builds the view by calling bindViews, bindListeners and
 * setupContent in that order, each of which this class extends. Confirming needs the terms box
 * ticked and, when a special company message exists, the company box ticked as well. It then
 * either launches second authentication or asks the activity to submit directly. The terms state
 * survives recreation through the saved instance state.
 */
package ui.signatures.approvemultidrafts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.evnenix.R;
import com.evnenix.data.signatures.MultiSignaturesActionData;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.ui.signatures.transfer.approve_multi_drafts.ApproveMultiDraftsActivity;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

public class ApproveStep1Fragment extends BaseApproveFragment
{
    /**
     * Tracks the special company checkbox: ticking it sets companyCheckValid so confirmation can
     * go ahead, and any change clears the error shown by errorView.
     */
    private class CompanyCheckListener
        implements android.widget.CompoundButton.OnCheckedChangeListener
    {

        @Override
        public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
        {
            companyCheckValid = flag;
            errorView.hideError();
        }

        private CompanyCheckListener()
        {
        }

    }

    private class ConfirmClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // companyCheckValid stays true unless showCompanyCheckBox ran, so without a special
            // company message only the terms box and the listener decide.
            if(listener != null && termsChecked && companyCheckValid)
            {
                // The listener must be an ApproveMultiDraftsActivity.Step1FragmentListener, as set by
                // ShowStep1Runnable.
                ApproveMultiDraftsActivity.Step1FragmentListener step1listenertag = (ApproveMultiDraftsActivity.Step1FragmentListener)listener;
                if(ApproveMultiDraftsActivity.isAuthRequired(step1listenertag.activity))
                {
                    // Second authentication is required before approving
                    ApproveMultiDraftsActivity.setLoading(step1listenertag.activity, true);
                    Intent intent = new Intent(step1listenertag.activity, TransmitSecondAuthenticationActivity.class);
                    intent.putExtra("JORNEY_ID", "MultiSignatures_MoneyTransfer");
                    intent.putExtra("TIME_STAMP", ApproveMultiDraftsActivity.getTransmitToken(step1listenertag.activity));
                    intent.putExtra("SCREEN_TYPE", "TransmitAuthFull");
                    // Loading stays on while the authentication screen is open, and its outcome
                    // returns to the activity's result callback with request code 0.
                    step1listenertag.activity.startActivityForResult(intent, 0);
                } else
                {
                    ApproveMultiDraftsActivity.submitStep2(step1listenertag.activity);
                }
            } else
            {
                // Any failed condition, a missing listener included, lands here: the page scrolls
                // to the bottom and the accept-terms error appears. Posting the scroll queues it
                // on the view's message queue, so it runs after the current click is handled.
                scrollView.post(new Runnable() {

                    @Override
                    public void run()
                    {
                        // 130 is View.FOCUS_DOWN, so fullScroll moves to the bottom of the scroll
                        // view's content.
                        scrollView.fullScroll(130);
                    }
                });
                errorView.showError(getString(R.string.signatures_accept_terms_error));
            }
        }

        private ConfirmClickListener()
        {
        }

    }

    /**
     * Mirrors the terms checkbox into termsChecked, which both the confirm check and
     * onSaveInstanceState read, and each change hides the error.
     */
    private class TermsCheckListener
        implements android.widget.CompoundButton.OnCheckedChangeListener
    {

        @Override
        public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
        {
            termsChecked = flag;
            errorView.hideError();
        }

        private TermsCheckListener()
        {
        }

    }

    public static interface Step1Listener extends BaseApproveFragment.BaseStepListener
    {
    }


    public ApproveStep1Fragment()
    {
        // No company checkbox is shown by default, so the company condition starts out met, and
        // showCompanyCheckBox clears it.
        companyCheckValid = true;
    }

    @Override
    public void bindListeners()
    {
        // The base wires the back-to-list view and the term links first. Because bindListeners
        // runs before setupContent, the later setChecked call can also trigger TermsCheckListener.
        super.bindListeners();
        confirmLayout.setOnClickListener(new ConfirmClickListener());
        termsCheckBox.setOnCheckedChangeListener(new TermsCheckListener());
    }

    @Override
    public void bindViews(View view)
    {
        super.bindViews(view);
        scrollView = (NestedScrollView)view.findViewById(R.id.scrollView);
        headerText = (FibiFontTextView)view.findViewById(R.id.headerConfirmMultiDraftsDetailsTextView);
        confirmLayout = (LinearLayout)view.findViewById(R.id.confirmMultiDraftsLayout);
        termsCheckBox = (FibiFontCheckBox)view.findViewById(R.id.termsCheckBox);
        backToListView = (FibiFontTextView)view.findViewById(R.id.backToDraftsListTextView);
        attentionRemarks = (FibiFontTextView)view.findViewById(R.id.approveMultiDraftsAttentionRemarks);
        amlotMessage = (FibiFontTextView)view.findViewById(R.id.signaturesApproveMultiAmlotMsg);
        errorView = (FibiErrorView)view.findViewById(R.id.approveMultiCheckBoxErrorView);
    }

    @Override
    public BaseApproveFragment.BaseStepListener getListener()
    {
        return listener;
    }

    @Override
    public SignaturesApproveMultiDraftsResponseData getResponseData()
    {
        return responseData;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.signatures_approve_multi_step1;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The saved terms state is read here, before onCreateView, so setupContent can apply it to
        // the checkbox.
        if(bundle != null)
            termsChecked = bundle.getBoolean("EXTRA_TERMS_CHECKED_RESTORE");
        // setupContent dereferences responseData without a null check, so the "EXTRA_DATA"
        // argument set by ShowStep1Runnable must be present.
        if(getArguments() != null)
            responseData = (SignaturesApproveMultiDraftsResponseData)getArguments().getParcelable("EXTRA_DATA");
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        bundle.putBoolean("EXTRA_TERMS_CHECKED_RESTORE", termsChecked);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setAdapterEnabled()
    {
        // Clears the adapter's showStatus flag. The base calls this after creating the adapter and
        // before attaching it to the list.
        adapter.showStatus = false;
    }

    @Override
    public void setupContent()
    {
        super.setupContent();
        // The count covers every action in the response, so three actions format the string
        // resource with 3.
        headerText.setText(getString(R.string.signatures_number_of_drafts_selected, Integer.valueOf(responseData.getActions().size())));
        attentionRemarks.setText(responseData.getAttentionText());
        amlotMessage.setText(responseData.getAmlotMessageText());
        termsCheckBox.setChecked(termsChecked);
        FibiFontTextView fibifonttextview = backToListView;
        fibifonttextview.setText(fibifonttextview.getText());
        // Confirmation is shown only when some draft is not signed yet
        boolean flag = false;
        for(MultiSignaturesActionData multisignaturesactiondata : responseData.getActions())
        {
            SignatoryStatuses signatorystatuses = SignatoryStatuses.getSignatoryTypeByCode(multisignaturesactiondata.getStatusSignatureCode());
            // An unrecognised code yields null and also counts as unsigned. Example: statuses
            // SIGNATURE_EXIST, SIGNATURE_EXIST and then any other status set flag on the third
            // action and stop the loop, so the confirm button shows.
            if(signatorystatuses == null || signatorystatuses != SignatoryStatuses.SIGNATURE_EXIST)
            {
                flag = true;
                break;
            }
        }
        confirmLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        // With no supported actions, both the confirm button and the terms box are hidden,
        // whatever the status loop decided.
        if(responseData.getSupportedActions().size() <= 0)
        {
            termsCheckBox.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCompanyCheckBox()
    {
        // Called from the base setupContent only when a supported action has a non-empty special
        // company message. companyCheckValid is reset here on every view build and is not saved,
        // so the box must be ticked again after recreation.
        companyCheckValid = false;
        companyCheckBox.setVisibility(View.VISIBLE);
        companyCheckBox.setText(companyCheckBoxText);
        companyCheckBox.setOnCheckedChangeListener(new CompanyCheckListener());
    }

    /**
     * True at start and after the company box is ticked; false from showCompanyCheckBox until the
     * box is ticked.
     */
    private boolean companyCheckValid;
    private LinearLayout confirmLayout;
    private boolean termsChecked;
    private FibiFontTextView attentionRemarks;
    private FibiFontCheckBox termsCheckBox;
    private NestedScrollView scrollView;
    /**
     * Assigned by ShowStep1Runnable before the fragment opens, and the confirm handler casts it to
     * the activity's Step1FragmentListener to reach the activity.
     */
    public Step1Listener listener;
    private SignaturesApproveMultiDraftsResponseData responseData;
    private FibiFontTextView amlotMessage;
    private FibiErrorView errorView;
    private FibiFontTextView headerText;
}
