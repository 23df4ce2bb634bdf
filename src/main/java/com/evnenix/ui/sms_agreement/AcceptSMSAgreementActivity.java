/*
 * Runs a three-request agreement flow and keeps its state in responseData and bridgePdfData.
 * First, onCreate fetches agreement data with default SMSAgreementRequestParams;
 * InitialRequestCallback stores it and calls submitActionRequest. Second, submitActionRequest
 * sends the agreement fields as BridgePdfRequest parameters; ActionRequestCallback stores the PDF
 * data and posts PdfSuccessAction. Third, submitAgreementRequest resends the agreement
 * identifiers; TermsRequestCallback replaces responseData, sets persistent result 3 and posts
 * TermsSuccessAction. Both state fields are saved across recreation, and fragment listeners are
 * reattached on restore. The public static helpers and each callback's activity field give code
 * outside this class access to its state and steps.
 */
package com.evnenix.ui.sms_agreement;

import android.os.Bundle;
import android.os.PersistableBundle;

import app.databinding.BaseActivity;
import api.request.BridgePdfRequest;
import api.request.SmsAgreementRequest;
import app.network.result.NetworkResult;
import app.core.ui.agreement.AcceptAgreementFragment;
import app.core.ui.agreement.ApplicationValidator;
import app.core.ui.agreement.PdfErrorAction;
import app.core.ui.agreement.PdfSuccessAction;
import app.core.ui.agreement.TermsErrorAction;
import app.core.ui.agreement.TermsSuccessAction;
import app.core.ui.agreement.TransactionRequest;
import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.data.sms_agreement_request.SMSAgreementRequestParams;
import com.evnenix.data.sms_agreement_request.SMSAgreementResponseData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.HashMap;

public class AcceptSMSAgreementActivity extends BaseActivity {

    public FibiHeader fibiHeader;

    /**
     * Set by InitialRequestCallback and TermsRequestCallback; submitActionRequest and
     * submitAgreementRequest read it directly, so it must be non-null before either runs.
     */
    public SMSAgreementResponseData responseData;

    /**
     * Set only by ActionRequestCallback and read by showAgreementFragment as the fragment's PDF
     * argument.
     */
    public BridgePDFData bridgePdfData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);

        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        fibiHeader.setTitle(getString(R.string.contact_details_title));

        // These keys must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {

            responseData = savedInstanceState.getParcelable("EXTRA_DATA");
            bridgePdfData = savedInstanceState.getParcelable("EXTRA_BRIDGE_PDF_DATA");
        }

        // No agreement data means the flow starts over, with the progress bar shown. Data without
        // PDF means only the PDF request is resent. When both are present nothing is sent;
        // onRestoreInstanceState reattaches listeners to the restored fragments instead.
        if (responseData == null) {
            SmsAgreementRequest request = new SmsAgreementRequest(new SMSAgreementRequestParams(), new InitialRequestCallback());
            getRequestManager().enqueue(request);
            fibiHeader.setProgressBarVisibility(true);
        } else if (bridgePdfData == null) {
            submitActionRequest();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Either value may be null at this point, and it is then read back as null in onCreate.
        outState.putParcelable("EXTRA_DATA", responseData);
        outState.putParcelable("EXTRA_BRIDGE_PDF_DATA", bridgePdfData);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The tags must match those used in showAgreementFragment and showSuccessFragment; each
        // restored fragment gets a new listener bound to this activity instance.
        AcceptAgreementFragment acceptAgreementFragment = (AcceptAgreementFragment) getSupportFragmentManager().findFragmentByTag("ACCEPT_AGREEMENT_FRAGMENT_TAG");

        if (acceptAgreementFragment != null) {
            acceptAgreementFragment.listener = new AcceptAgreementListener();
        }

        TransactionRequest acceptSuccessFragment = (TransactionRequest) getSupportFragmentManager().findFragmentByTag("ACCEPT_SUCCESS_FRAGMENT_TAG");

        if (acceptSuccessFragment != null) {
            acceptSuccessFragment.listener = new AcceptSuccessListener();
        }
    }

    /**
     * The listener and callback classes each keep the enclosing activity in their activity field.
     */
    public class AcceptAgreementListener implements AcceptAgreementFragment.AgreementListener {
        public final AcceptSMSAgreementActivity activity = AcceptSMSAgreementActivity.this;
    }

    public class AcceptSuccessListener implements TransactionRequest.SuccessListener {
        public final AcceptSMSAgreementActivity activity = AcceptSMSAgreementActivity.this;
    }

    public class InitialRequestCallback implements SmsAgreementRequest.SmsAgreementListener {
        public final AcceptSMSAgreementActivity activity = AcceptSMSAgreementActivity.this;

        @Override
        public void onSuccess(SMSAgreementResponseData responseData) {
            setResponseData(AcceptSMSAgreementActivity.this, responseData);
            submitActionRequest();
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new ApplicationValidator(this, result));
        }
    }

    public class ActionRequestCallback implements BridgePdfRequest.BridgePdfListener {
        public final AcceptSMSAgreementActivity activity = AcceptSMSAgreementActivity.this;
        @Override
        public void onSuccess(BridgePDFData data) {
            setBridgePdfData(AcceptSMSAgreementActivity.this, data);
            runOnUIThreadSafe(new PdfSuccessAction(this));
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new PdfErrorAction(this, result));
        }
    }

    public class TermsRequestCallback implements SmsAgreementRequest.SmsAgreementListener {
        public final AcceptSMSAgreementActivity activity = AcceptSMSAgreementActivity.this;

        @Override
        public void onError(NetworkResult result) {
            runOnUIThreadSafe(new TermsErrorAction(this, result));
        }

        @Override
        public void onSuccess(SMSAgreementResponseData data) {
            setResponseData(AcceptSMSAgreementActivity.this, data);
            setPersistentResult(3);
            runOnUIThreadSafe(new TermsSuccessAction(this));
        }
    }

    /**
     * Adds rather than replaces, so each call puts another fragment into fragmentLayout under the
     * same tag. The fragment carries bridgePdfData, which may be null if no PDF response has
     * arrived.
     */
    public static void showAgreementFragment(final AcceptSMSAgreementActivity activity) {
        BridgePDFData d = activity.bridgePdfData;

        AcceptAgreementFragment f = new AcceptAgreementFragment();
        ViewUtils.setEmptyArguments(f);
        f.getArguments().putParcelable("EXTRA_TERMS_BRIDGE_PDF_DATA", d);
        f.listener = activity.new AcceptAgreementListener();

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragmentLayout, f, "ACCEPT_AGREEMENT_FRAGMENT_TAG");
        ft.commit();
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    /**
     * Assigns the field and returns the assigned value.
     */
    public static BridgePDFData setBridgePdfData(AcceptSMSAgreementActivity instance, BridgePDFData data) {
        return instance.bridgePdfData = data;
    }

    public static SMSAgreementResponseData setResponseData(AcceptSMSAgreementActivity instance, SMSAgreementResponseData data) {
        return instance.responseData = data;
    }

    public static void invokeShowSuccessFragment(AcceptSMSAgreementActivity instance) {
        instance.showSuccessFragment();
    }

    public static void invokeSubmitAgreementRequest(AcceptSMSAgreementActivity instance) {
        instance.submitAgreementRequest();
    }

    public static void invokeSubmitActionRequest(AcceptSMSAgreementActivity instance) {
        instance.submitActionRequest();
    }

    public static FibiHeader getFibiHeader(AcceptSMSAgreementActivity instance) {
        return instance.fibiHeader;
    }

    /**
     * Each request parameter is copied from responseData, for example getAgreementId under
     * "I-AGREEMENTID". The progress bar is turned on here and is not turned off anywhere in this
     * class.
     */
    public final void submitActionRequest() {
        BridgePdfRequest request = new BridgePdfRequest(new ActionRequestCallback());
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("I-ACTION", responseData.getAction());
        paramsMap.put("I-AGREEMENTID", responseData.getAgreementId());
        paramsMap.put("I-VERSION", responseData.getAgreementVersion());
        paramsMap.put("I_TIMESTAMP", responseData.getTimestamp());
        paramsMap.put("I-TR-AGREE", responseData.getAgreementDate());
        request.fillRequest(paramsMap);
        getRequestManager().enqueue(request);
        fibiHeader.setProgressBarVisibility(true);
    }

    /**
     * Sends the same agreement identifiers as the PDF request, but as typed params with
     * setShlavibud("U"); the initial request uses default params instead.
     */
    public final void submitAgreementRequest() {
        SMSAgreementRequestParams params = new SMSAgreementRequestParams();
        params.setShlavibud("U");
        params.setAgreementId(responseData.getAgreementId());
        params.setTimestamp(responseData.getTimestamp());
        params.setTrAgree(responseData.getAgreementDate());
        params.setVersion(responseData.getAgreementVersion());

        SmsAgreementRequest request = new SmsAgreementRequest(params, new TermsRequestCallback());
        getRequestManager().enqueue(request);
        fibiHeader.setProgressBarVisibility(true);
    }

    /**
     * The tag matches the lookup in onRestoreInstanceState, which gives this fragment a new
     * AcceptSuccessListener after recreation.
     */
    public final void showSuccessFragment() {
        TransactionRequest f = new TransactionRequest();
        f.listener = new AcceptSuccessListener();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fragmentLayout, f, "ACCEPT_SUCCESS_FRAGMENT_TAG");
        ft.commit();
    }
}
