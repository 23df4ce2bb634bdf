/*
 * Runs the approve-or-deny flow for one signature draft as two requests that share one params
 * object. On a fresh start, submitDraft(true) sends the first request, and OpenStep1Callback
 * stores the reply in step1Data and shows it in a DraftTransferListFragment. Once the token
 * validation screen returns a valid result, submitDraft(false) sends the second request, and
 * ForwardingCallback passes its reply to DeliverDataRunnable. The second call reads step1Data, so
 * the first reply must have arrived before it runs. currentStep, step1Data and params are saved
 * with the instance state, and on restore they decide whether the first request is sent again.
 */
package com.evnenix.ui.signatures.transfer_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.network.NetworkManager;
import signatures.SignaturesTransferListRequest;
import app.network.result.NetworkResult;
import app.core.ui.signatures.transferlist.DeliverDataRunnable;
import app.signatures.transferlist.DraftTransferListFragment;
import app.core.ui.signatures.transferlist.ShowErrorRunnable;
import app.core.ui.signatures.transferlist.ShowProgressRunnable;
import app.signatures.transferlist.SuccessTransferListFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.signatures.DraftParams;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.data.signatures.SignaturesTransferListParams;
import com.evnenix.data.signatures.SignaturesTransferListResponseData;
import com.evnenix.data.signatures.SugPeula;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class SignaturesTransferListActivity extends BaseActivity {

    /**
     * Saved under "LAST_SHOWN_FRAGMENT"; NOT_SET means no first-step reply has been shown yet, so
     * a restore sends the first request again.
     */
    public Step currentStep = Step.NOT_SET;
    public FibiHeader fibiHeader;
    public NetworkManager networkManager;
    public SignaturesTransferListRequest request;
    public SignaturesTransferListParams params;
    /**
     * Set from the first reply; submitDraft(false) reads isStopSnif() from it, and it is saved
     * only when non-null.
     */
    public SignaturesTransferListResponseData step1Data;
    public SignaturesMainData.DraftData draftData;
    public boolean needAuth;
    /**
     * true selects SugPeula.SIGN and getIshurTimestamp(); false selects SugPeula.DENY and
     * getBitulTimestamp().
     */
    public boolean approveDeny;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled; any other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the transmit token validation screen
        if (requestCode != 0) { return; }

        // The same extra carries two types: a NetworkResult with result code 2, and a
        // ValidateTransmitTokenData with RESULT_OK.
        Parcelable errorResult = null;

        if (data != null) {
            errorResult = data.getParcelableExtra("RESULT_VALIDATE_ERROR");
        }

        switch (resultCode) {
            case 2:
                if (errorResult != null) {
                    onRequestError((NetworkResult) errorResult);
                }
                break;

            case Activity.RESULT_OK:
                if (errorResult != null) {
                    handleTokenValidation((ValidateTransmitTokenData) errorResult);
                }
                break;

            // Any other code, such as a cancel, only hides the progress indicator.
            default:
                setLoading(false);
                break;
        }
    }

    /**
     * A valid token sends the second request with isOpenStep1 false; an invalid one shows the
     * string-resource error wrapped in a NetworkResult.
     */
    public void handleTokenValidation(ValidateTransmitTokenData validateData) {
        if (validateData.isTransmitTokenValid()) {
            setLoading(false);
            submitDraft(false);
        } else {
            setLoading(false);
            showError(new NetworkResult(getString(R.string.transmit_second_authentication_validation_error)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);

        // Both extras are required, and a missing one finishes the activity.
        if (!getIntent().hasExtra("APPROVE_DENY_KEY") || !getIntent().hasExtra("DRAFT_DATA_KEY")) {
            new Exception("Please Attach to the caller intent appropriate data.").printStackTrace();
            finish();
        }

        // submitDraft dereferences draftData for the draft timestamp.
        draftData = getIntent().getParcelableExtra("DRAFT_DATA_KEY");
        approveDeny = getIntent().getBooleanExtra("APPROVE_DENY_KEY", false);
        params = new SignaturesTransferListParams();
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(true);
        fibiHeader.setTitle(getString(R.string.signatures_transfer_list_fibiheader_title));
        networkManager = ((FibiApplication) getApplication()).getSession();

        // After recreation, onRestoreInstanceState decides whether to resend instead.
        if (savedInstanceState == null) {
            submitDraft(true);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The saved params replace the fresh object created in onCreate.
        currentStep = (Step) savedInstanceState.getSerializable("LAST_SHOWN_FRAGMENT");
        step1Data = savedInstanceState.getParcelable("STEP1_DATA_RESTORE_KEY");
        params = savedInstanceState.getParcelable("PARAMS_RESTORE_KEY");

        switch (currentStep) {
            // The recreated fragment does not carry its actionHandler field over, so the activity
            // attaches a new StepListener to the instance it finds by tag.
            case STEP1:
                ((DraftTransferListFragment) getSupportFragmentManager().findFragmentByTag(Step.STEP1.getTag()))
                        .actionHandler = new StepListener();
                break;
            case STEP2:
                break;
            // No reply had been shown before recreation, so the first request is sent again.
            case NOT_SET:
                submitDraft(true);
                break;
            default:
                break;
        }
    }

    /**
     * Clearing the drafts first means each call sends exactly one DraftParams. With isOpenStep1
     * true, the call uses OpenStep1Callback, lastScr "0", draftId "I" and an empty processingCode.
     * With false, it uses ForwardingCallback, lastScr "1", draftId "U", and processingCode "1" or
     * "0" from step1Data.isStopSnif().
     */
    public final void submitDraft(boolean isOpenStep1) {
        params.getDrafts().clear();
        fibiHeader.setProgressBarVisibility(true);

        if (isOpenStep1) {
            request = new SignaturesTransferListRequest(new OpenStep1Callback());
        } else {
            request = new SignaturesTransferListRequest(new ForwardingCallback());
        }

        params.setSugbaka((approveDeny ? SugPeula.SIGN : SugPeula.DENY).getCode());
        params.setTsKnisa(getIntent().getStringExtra("TS_KNISA"));
        params.setLastScr(isOpenStep1 ? "0" : "1");

        DraftParams draftParams = new DraftParams();
        draftParams.setDraftId(isOpenStep1 ? "I" : "U");
        draftParams.setTimestamp(approveDeny ? draftData.getIshurTimestamp() : draftData.getBitulTimestamp());

        String processingCode;

        if (isOpenStep1) {
            processingCode = "";
        } else {
            processingCode = step1Data.isStopSnif() ? "1" : "0";
        }

        draftParams.setProcessingCode(processingCode);

        params.addDraft(draftParams);

        request.setParams(params);
        networkManager.enqueue(request);

    }

    /**
     * Progress changes go through runOnUIThreadSafe, so the network callbacks can call this method
     * directly.
     */
    public final void setLoading(boolean isLoading) {
        runOnUIThreadSafe(new ShowProgressRunnable(this, isLoading));
    }

    public void onRequestError(NetworkResult error) {
        setLoading(false);
        showError(error);
    }

    public final void showError(NetworkResult error) {
        runOnUIThreadSafe(new ShowErrorRunnable(this, error));
    }

    /**
     * The fragment goes into R.id.fragmentLayout; the ViewUtils.addClassName step runs only when
     * addToBackStack is true, and both callers here pass false.
     */
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewUtils.addFragmentWithClassName(fragment, transaction, R.id.fragmentLayout, fragment);
        if (addToBackStack) {
            ViewUtils.addClassName(fragment, transaction);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity rather than popping fragments.
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // step1Data is still null if the first reply has not arrived, so it is stored only when
        // present.
        if (step1Data != null) {
            outState.putParcelable("STEP1_DATA_RESTORE_KEY", step1Data);
        }
        outState.putParcelable("PARAMS_RESTORE_KEY", params);
        outState.putSerializable("LAST_SHOWN_FRAGMENT", currentStep);
    }

    /**
     * Handles the reply to the second request; success data is passed to DeliverDataRunnable on
     * the UI thread, and the public activity field gives that runnable the outer activity.
     */
    public class ForwardingCallback implements SignaturesTransferListRequest.SignaturesTransferListListener {
        public final SignaturesTransferListActivity activity = SignaturesTransferListActivity.this;

        @Override
        public void onError(NetworkResult error) {
            showError(error);
        }

        @Override
        public void onSuccess(SignaturesTransferListResponseData data) {
            runOnUIThreadSafe(new DeliverDataRunnable(this, data));
        }
    }

    /**
     * Handles the reply to the first request. An error result that isSuccess() with a response
     * passing hasNoFatalOrNoData() is treated the same as onSuccess; any other error is shown.
     */
    private class OpenStep1Callback implements SignaturesTransferListRequest.SignaturesTransferListListener {

        @Override
        public void onError(NetworkResult error) {
            if (error.isSuccess() && error.response != null && error.response.hasNoFatalOrNoData()) {
                step1Data = (SignaturesTransferListResponseData) error.response;
                if (step1Data.getTransfersList() != null) {
                    needAuth = step1Data.isNeedAuth();
                    String authToken = step1Data.getAuthTimestamp();
                }

                boolean approveDeny = SignaturesTransferListActivity.this.approveDeny;

                DraftTransferListFragment draftTransferListFragment = new DraftTransferListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA_KEY", step1Data);
                bundle.putBoolean("APPROVE_KEY", approveDeny);
                // EXEC_DATE_KEY is copied from the caller's "EXEC_DATE" extra.
                bundle.putString("EXEC_DATE_KEY", getIntent().getStringExtra("EXEC_DATE"));
                StepListener stepListener = new StepListener();

                draftTransferListFragment.setArguments(bundle);
                draftTransferListFragment.actionHandler = stepListener;
                openFragment(draftTransferListFragment, false);
                // Set after the fragment is opened so a later save records STEP1 and a restore
                // reattaches the listener.
                currentStep = Step.STEP1;
                setLoading(false);

            } else {
                showError(error);
            }
        }

        @Override
        public void onSuccess(SignaturesTransferListResponseData data) {
            step1Data = data;

            if (step1Data.getTransfersList() != null) {
                needAuth = step1Data.isNeedAuth();
                String authToken = step1Data.getAuthTimestamp();
            }

            boolean approveDeny = SignaturesTransferListActivity.this.approveDeny;

            DraftTransferListFragment draftTransferListFragment = new DraftTransferListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("DATA_KEY", step1Data);
            bundle.putBoolean("APPROVE_KEY", approveDeny);
            bundle.putString("EXEC_DATE_KEY", getIntent().getStringExtra("EXEC_DATE"));
            StepListener stepListener = new StepListener();

            draftTransferListFragment.setArguments(bundle);
            draftTransferListFragment.actionHandler = stepListener;
            openFragment(draftTransferListFragment, false);
            currentStep = Step.STEP1;
            setLoading(false);
        }
    }

    /**
     * Handler given to DraftTransferListFragment; besides exposing the outer activity, it declares
     * no members of its own.
     */
    public class StepListener implements DraftTransferListFragment.TransferListActionHandler {
        public final SignaturesTransferListActivity activity = SignaturesTransferListActivity.this;

    }

    /**
     * The tags of STEP1 and STEP2 are fragment class names; on restore the activity looks up the
     * STEP1 fragment by this tag.
     */
    public enum Step {
        STEP1(DraftTransferListFragment.class.getName()),
        STEP2(SuccessTransferListFragment.class.getName()),
        NOT_SET("NOT_SET");

        public String associatedValue;

        Step(String associatedValue) {
            this.associatedValue = associatedValue;
        }

        public String getTag() {
            return associatedValue;
        }
    }
}
