/*
 * Runs one recommendation flow in steps, each a request through the application's request manager
 * that shows the header's progress bar while it runs. The start depends on the source extra. A
 * push start asks for the last active recommendation with placeholder parameters. Home page and
 * status starts read a status item from the intent and ask for that recommendation.
 * ActiveRecommendationCallback stores the id, step, token and init values that the disclosure,
 * confirm and cancel requests later send, then shows the securities section. Disclosure shows a
 * summary; confirming shows it in its confirmed form and makes back leave through onBack.
 * Cancelling goes through a dialog to a success screen, whose result ends this activity.
 */
package com.evnenix.ui.oblania;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import api.request.ActiveRecommendationRequest;
import api.request.BaseRequest;
import app.main.data.requests.CancelRecommendationRequest;
import api.request.OblaniaActiveRecommendationRequest;
import api.request.OblaniaRecommendationDisclosureRequest;
import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import app.oblania.recommend.CancelRecommendationDialog;
import app.oblania.recommend.ErrorMessageRunner;
import app.oblania.recommend.Marker;
import app.oblania.recommend.SecuritiesSectionFragment;
import app.oblania.recommend.SummaryRecommendationFragment;
import app.request.BridgeRequestBase;

import com.evnenix.FibiApplication;
import app.intent.ViewUtils;
import app.http.client.params.RequestParams;
import com.evnenix.R;
import com.evnenix.data.OblaniaActiveRecommendationData;
import com.evnenix.data.OblaniaCancelRecommendationData;
import com.evnenix.data.OblaniaConfirmationRecommendationData;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.data.OblaniaSummaryRecommendationData;
import com.evnenix.data.LoginData;
import com.evnenix.ui.oblania.success.OblaniaSuccessActivity;
import com.evnenix.ui.pdf_reader.GeneralPdfReaderActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.HashMap;

public class OblaniaActivity extends BaseActivity implements SecuritiesSectionFragment.SecuritiesSectionListener, SummaryRecommendationFragment.SummaryInteractionListener, Marker, CancelRecommendationDialog.CancelDialogListener {


    /**
     * Shows progress and errors, and holds the back-button mode. Its visibility also marks whether
     * the cancel dialog is open.
     */
    public FibiHeader fibiHeader;
    public OblaniaStatusRecommendationData.MessageEntity.StatusItemData statusItem;
    public boolean hasPermission = false;

    /**
     * Becomes true only after a confirmation succeeds. From then on, back leaves through onBack
     * instead of plain finishing.
     */
    public boolean fragmentOpen =false;
    /**
     * Filled from the intent. When still null or empty after loading, they are taken from the
     * loaded data. The PDF request sends both.
     */
    public String snif = "";
    public String mch = "";

    /**
     * When the intent carries no source, the source field keeps the default
     * OblaniaFromPushRecommendation.
     */
    public enum RecommendationSource {OblaniaFromPushRecommendation, OblaniaFromStatusRecommendation ,OblaniaFromHomePageRecommendation }

    public RecommendationSource source = RecommendationSource.OblaniaFromPushRecommendation;
    /**
     * These four are filled by ActiveRecommendationCallback. Confirm, disclosure and cancel
     * requests send them, so they must be loaded first; until then recommendationId is empty and
     * the others are null.
     */
    public String recommendationId = "";
    public String initParams;
    public String token;
    public String idNumber;

    /**
     * Set when the summary loads. The confirm callback reads its recommendationData, so the
     * summary must have loaded before a confirmation succeeds.
     */
    public SummaryRecommendationFragment statusPresenter;
    public SecuritiesSectionFragment recommendationPresenter;

    @Override
    public boolean isSessionValid() { return false; }
    @Override
    public void onConfirmRecommendation() {
        fibiHeader.setProgressBarVisibility(true);
        BaseRequest<OblaniaConfirmationRecommendationData> posRequest = new ActiveRecommendationRequest(new ConfirmRecommendationCallback());
        RequestParams params = posRequest.getRequestParams();
        params.values.put("app_id", "OBLANIA_RECOMMENDATION_EXCECUTE");
        params.values.put("IN-SHLAV-IBUD", idNumber);
        params.values.put("IN-D-STATUS", "0");
        params.values.put("IN-MIS-HAMLAZA", recommendationId);
        params.values.put("IN-MIS-SICH", "0");
        params.values.put("IN-SHLAV-TOKEN", token);
        params.values.put("IN-INIT-PARAMS", initParams);
        ((FibiApplication) getApplication()).getRequestManager().enqueue(posRequest);
    }
    @Override
    public void onSummaryRequested(boolean disconfirm) {
        // A false flag sends nothing.
        if(disconfirm) {
            fibiHeader.setProgressBarVisibility(true);
            BaseRequest<OblaniaSummaryRecommendationData> request = new OblaniaRecommendationDisclosureRequest(new SummaryRecommendationCallback());
            RequestParams params = request.getRequestParams();
            params.values.put("app_id", "OBLANIA_RECOMMENDATION_DISCLOSURE_BY_ID");
            params.values.put("IN-SHLAV-IBUD", idNumber);
            params.values.put("IN-D-STATUS", "0");
            params.values.put("IN-MIS-HAMLAZA", recommendationId);
            params.values.put("IN-MIS-SICH", "0");
            params.values.put("IN-SHLAV-TOKEN", token);
            params.values.put("IN-INIT-PARAMS", initParams);
            ((FibiApplication) getApplication()).getRequestManager().enqueue(request);
        }
    }




    public class ActiveRecommendationCallback implements OblaniaActiveRecommendationRequest.OblaniaActiveRecommendationListener {
        public final OblaniaActivity activity = OblaniaActivity.this;

        /** Keeps the step fields the next requests send and shows the recommendation. */
        public void onRecommendationLoaded(OblaniaActiveRecommendationData data) {
            fibiHeader.setProgressBarVisibility(false);
            // With no message the progress bar is hidden, but nothing is shown and the stored
            // values stay as they were.
            if (data.getMessage() == null)
                return;
            recommendationId = data.getActiveRecommendationId();
            idNumber = data.getNextStep();
            token = data.getNextStepToken();
            initParams = data.getInitParam();
            // Values from the intent take priority; the loaded data only fills them when they are
            // null or empty.
            if (snif == null || snif.isEmpty()) snif = data.getPrSnif();
            if (mch == null || mch.isEmpty()) mch = data.getPrMch();
            recommendationPresenter = SecuritiesSectionFragment.newInstance(data);
            // Added without a back stack entry.
            openFragment(recommendationPresenter, false);
        }

        public void onError(NetworkResult result) {
            showRequestError(result);
        }
    }

    public class SummaryRecommendationCallback implements OblaniaRecommendationDisclosureRequest.OblaniaRecommendationDisclosureListener {
        public final OblaniaActivity activity = OblaniaActivity.this;

        public void onSummaryLoaded(OblaniaSummaryRecommendationData data) {
            fibiHeader.setProgressBarVisibility(false);
            statusPresenter = SummaryRecommendationFragment.newInstance(data, false);
            // Added with a back stack entry named by its class.
            openFragment(statusPresenter, true);
        }

        public void onError(NetworkResult result) {
            showRequestError(result);
        }
    }
    public class ConfirmRecommendationCallback implements ActiveRecommendationRequest.ActiveRecommendationListener {
        public final OblaniaActivity activity = OblaniaActivity.this;

        /** The confirmed recommendation is shown as done; back then leaves by the source. */
        public void recommendationSucceed(OblaniaConfirmationRecommendationData data) {
            // The UI work is posted through runOnUIThreadSafe.
            runOnUIThreadSafe(() -> {
                fibiHeader.setProgressBarVisibility(false);
                fragmentOpen = true;
                // The confirmed form reuses the data of the summary already shown; the true flag
                // selects that form.
                openFragment(SummaryRecommendationFragment.newInstance(statusPresenter.recommendationData, true), false);
            });
        }

        public void errorLoadingRecommendation(NetworkResult result) {
            // The error is shown through an ErrorMessageRunner built from this callback and the
            // result.
            runOnUIThreadSafe(new ErrorMessageRunner(this, result));
        }
    }
    /**
     * statusItem must be set, as initFromIntent does first. Status and recommendation id come from
     * it, and the step, token and init fields are sent as "1".
     */
    public final void loadActiveRecommendation(){
        fibiHeader.setProgressBarVisibility(true);
        BaseRequest<OblaniaActiveRecommendationData> request = new OblaniaActiveRecommendationRequest( new ActiveRecommendationCallback());
        RequestParams params = request.getRequestParams();
        params.values.put("app_id", "OBLANIA_RECOMMENDATION_DETAILS_BY_ID");
        params.values.put("IN-SHLAV-IBUD", "1");
        params.values.put("IN-D-STATUS", statusItem.getStatus());
        params.values.put("IN-MIS-HAMLAZA", statusItem.getRecommendationId());
        params.values.put("IN-MIS-SICH", "0");
        params.values.put("IN-SHLAV-TOKEN", "1");
        params.values.put("IN-INIT-PARAMS", "1");
        ((FibiApplication) getApplication()).getRequestManager().enqueue(request);

    }
    public class CancelRecommendationCallback implements CancelRecommendationRequest.CancelRecommendationListener {
        public final OblaniaActivity activity = OblaniaActivity.this;

        public void onCancelSucceeded(OblaniaCancelRecommendationData data) {
            fibiHeader.setProgressBarVisibility(false);
            Intent intent = new Intent(OblaniaActivity.this, OblaniaSuccessActivity.class);
            intent.putExtra("Oblania_Success_Mode", OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRecommendation);
            // The success screen is started for a result using its mode's code. onActivityResult
            // then passes its result code up and finishes.
            startActivityForResult(intent, OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRecommendation.code());
        }

        public void onError(NetworkResult result) {
            showRequestError(result);
        }
    }
    @Override
    public void openRecommendationPdf(String initRequest) {
        // Example: recommendationId "55" and initRequest "7" give the file name "55_7".
        final String pdfName = recommendationId +"_" + initRequest;
        final HashMap<String, String> params = new HashMap<>();
        params.put("SNIF", snif);
        params.put("MCH", mch);
        params.put("PROTOCOL_NUMBER", initRequest);
        params.put("RECOMMENDATION_ID", recommendationId);
        Intent filePrintIntent = new Intent(OblaniaActivity.this, GeneralPdfReaderActivity.class);
        filePrintIntent.putExtra("PARAMS", params);
        filePrintIntent.putExtra("TITLE",getString(R.string.oblania_caption));
        filePrintIntent.putExtra("FILE_NAME", pdfName);
        filePrintIntent.putExtra("REQUEST_TYPE", BridgeRequestBase.RequestType.OblaniaRequest);
        OblaniaActivity.this.startActivity(filePrintIntent);
    }
    @Override
    public void onCancelConfirmed() {
        // The dialog is open with the header hidden at this point, so this back pops the dialog
        // and shows the header again before the request is sent.
        onBackPressed();
        BaseRequest<OblaniaCancelRecommendationData> request = new CancelRecommendationRequest(new CancelRecommendationCallback());
        RequestParams params = request.getRequestParams();
        params.values.put("app_id", "OBLANIA_RECOMMENDATION_CANCELATION");
        params.values.put("IN-SHLAV-IBUD", idNumber);
        params.values.put("IN-D-STATUS", "AUTHORIZED");
        // Cancel sends status "AUTHORIZED" and MIS-SICH "1".
        params.values.put("IN-MIS-HAMLAZA", recommendationId);
        params.values.put("IN-MIS-SICH", "1");
        params.values.put("IN-SHLAV-TOKEN", token);
        params.values.put("IN-INIT-PARAMS", initParams);
        ((FibiApplication) getApplication()).getRequestManager().enqueue(request);
    }

    @Override
    public void showCancelDialog() {
        // Hiding the header tells onBackPressed that the dialog is open.
        fibiHeader.setVisibility(View.GONE);
        Fragment dialog = new CancelRecommendationDialog();
        dialog.setArguments(new Bundle());
        // Added with a back stack entry so a back press can pop it.
        openFragment(dialog, true);

    }
    public final void initFromIntent(boolean backButton){
        // The intent must carry extras, or getExtras returns null and this throws.
        // DID_HAVE_PERMISSION defaults to true when absent.
        statusItem = (OblaniaStatusRecommendationData.MessageEntity.StatusItemData) getIntent().getExtras().getParcelable("Status_Item_Data");
        snif = getIntent().getExtras().getString("SNIF");
        mch = getIntent().getExtras().getString("MCH");
        hasPermission = getIntent().getExtras().getBoolean("DID_HAVE_PERMISSION", true);
        // Home page starts pass false and status starts pass true.
        fibiHeader.setIsBackButton(backButton);

        loadActiveRecommendation();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);
        fibiHeader.setSubtitle("");

        source = getIntent() != null && getIntent().getSerializableExtra("Oblania_Recommendation_Source") != null ? (RecommendationSource) getIntent().getSerializableExtra("Oblania_Recommendation_Source") : RecommendationSource.OblaniaFromPushRecommendation;
        switch (source) {
            case OblaniaFromPushRecommendation:
                fibiHeader.setIsBackButton(false);
                LoginData loginData = FibiApplication.instance.getDataRepository().getLoginData();

                // Permission is granted only when the login menu codes contain both codes. Without
                // login data it stays false.
                if(loginData != null && loginData.getKodMenu().contains("2127") && loginData.getKodMenu().contains("2129")) {
                    hasPermission = true;
                }

               fibiHeader.setProgressBarVisibility(true);
                BaseRequest<OblaniaActiveRecommendationData> request = new OblaniaActiveRecommendationRequest( new ActiveRecommendationCallback());
                RequestParams params = request.getRequestParams();
                // Asks for the last active recommendation with placeholder parameters. The
                // callback then stores the real values that the later steps send.
                params.values.put("app_id", "OBLANIA_LAST_ACTIVE_RECOMMENDATION_ID_BY_ACCOUNT");
                params.values.put("IN-SHLAV-IBUD", "1");
                params.values.put("IN-D-STATUS", "0");
                params.values.put("IN-MIS-HAMLAZA", "0");
                params.values.put("IN-MIS-SICH", "0");
                params.values.put("IN-SHLAV-TOKEN", "0");
                params.values.put("IN-INIT-PARAMS", "0");
                ((FibiApplication) getApplication()).getRequestManager().enqueue(request);
                break;
            case OblaniaFromHomePageRecommendation:
                initFromIntent(false);
                break;
            case OblaniaFromStatusRecommendation:
                initFromIntent(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity's result code is passed on to this activity's caller, and this
        // activity ends.
        setResult(resultCode);
        finish();
    }

    @Override
    public void onBackPressed() {
        // There are three paths: after confirmation it leaves by source; with the dialog open it
        // pops the dialog; otherwise it clears the error and ends as cancelled.
        if(fragmentOpen ){
            onBack();
        }else {
            if (fibiHeader.getVisibility() == View.GONE) {
                // The dispatcher handles the back press, so the fragment manager can pop the
                // dialog's back stack entry. The header is then shown again.
                getOnBackPressedDispatcher().onBackPressed();
                fibiHeader.setVisibility(View.VISIBLE);
                return;
            }
            fibiHeader.hideErrorMessage();
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    public static FibiHeader getFibiHeader(OblaniaActivity activity) {
        return activity.fibiHeader;
    }

    /**
     * Hides the progress bar and shows the result's error in the header.
     */
    public final void showRequestError(NetworkResult result) {
        fibiHeader.setProgressBarVisibility(false);
        fibiHeader.setErrorMessage(result);
    }

    @Override
    public void onConfirm() {
        onConfirmRecommendation();
    }

    @Override
    public void onBack() {
        // The status source returns RESULT_OK to its caller. The push and home sources start
        // ACTION_OBLANIA before finishing.
        switch (source) {
            case OblaniaFromStatusRecommendation:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case OblaniaFromHomePageRecommendation:
                startActivity(new Intent(NativeAction.ACTION_OBLANIA.toString()));
                finish();
                break;
            case OblaniaFromPushRecommendation:
                startActivity(new Intent(NativeAction.ACTION_OBLANIA.toString()));
                finish();
                break;
        }
    }

    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Placed in R.id.fragmentLayout through the helper. A back stack entry named by class is
        // added only when asked for.
        ViewUtils.addFragmentWithClassName(fragment, fragmentTransaction, R.id.fragmentLayout, fragment);
        if (addToBackStack) ViewUtils.addClassName(fragment, fragmentTransaction);

        fragmentTransaction.commit();
    }
}
