/*
 * Runs the questionnaire part of account opening as a list of step fragments. onCreate passes four
 * intent extras to the submit view model, the first as the session id. It then builds the list
 * from that id: one intro fragment for "1", "2" or "3", then the question step. stepIndex points
 * into the list; onStepChanged moves it forward and goToPreviousStep moves it back, both through
 * showCurrentStep. Completed or referred steps submit their data through the view model, and
 * handleResponse turns the reply into a result code for the caller or steps back with an error
 * popup.
 */
package com.ralvilix.ui.main.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.intent.ViewUtils;
import androidx.lifecycle.Observer;

import app.session.AnalyticsTracker;
import app.network2.AppSession;
import app.network2.api.result.ApiResultCode;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.ui.OpenAccountBaseActivity;
import app.openaccount.kyc.KycStepFragment;
import app.openaccount.kycintro1.KycIntro1Fragment;
import app.openaccount.kycintro2.KycIntro2Fragment;
import app.openaccount.kycintro3.KycIntro3Fragment;
import app.account2.OpenAccountSubmitViewModel;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;

import java.util.ArrayList;
import java.util.HashSet;

public class OpenAccountKYCActivity extends OpenAccountBaseActivity implements KycStepFragment.KycStepListener, KycIntro1Fragment.KycIntro1Listener, KycIntro2Fragment.KycIntro2Listener, KycIntro3Fragment.KycIntro3Listener {

    /**
     * Holds the intro fragment for a known session id and then the question step, so its size is 2
     * for ids "1" to "3" and 1 otherwise.
     */
    public ArrayList<OpenAccountStepFragment> steps = new ArrayList<>();
    /**
     * Index into steps, starting at the first fragment in the list.
     */
    public int stepIndex = 0;
    public OpenAccountSubmitViewModel kycViewModel;
    public OpenAccountStepFragment currentStep;

    public OpenAccountKYCActivity() {
        new HashSet<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kycViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(OpenAccountSubmitViewModel.class);
        if (getIntent() != null) {
            kycViewModel.setSessionId(getIntent().getStringExtra("KYC_BLOCK_EXTRA"));
            kycViewModel.onCodeChanged(getIntent().getStringExtra("KYC_ACCOUNT_EXTRA"));
            kycViewModel.onNoteChanged(getIntent().getStringExtra("KYC_ID_EXTRA"));
            kycViewModel.onEmailChanged(getIntent().getStringExtra("KYC_BRANCH_EXTRA"));
        }
        int maxSteps = 18;
        if (kycViewModel != null) {
            // Switching on a String throws NullPointerException if getSessionId returns null.
            switch (kycViewModel.getSessionId()) {
                case "1":
                    this.steps.add(new KycIntro1Fragment());
                    break;
                case "2":
                    this.steps.add(new KycIntro2Fragment());
                    break;
                case "3":
                    this.steps.add(new KycIntro3Fragment());
                    break;
            }
            this.steps.add(new KycStepFragment());
        }

        showCurrentStep();
        // The header shows progress out of 18: session "1" shows position 7, "2" shows 12, "3"
        // shows 15, and any other id shows 1.
        int currentStepIndex = 0;
        if (this.kycViewModel != null) {
            switch (this.kycViewModel.getSessionId()) {
                case "1":
                    currentStepIndex = 6;
                    break;
                case "2":
                    currentStepIndex = 11;
                    break;
                case "3":
                    currentStepIndex = 14;
                    break;
                default:
                    break;
            }
        }
        header.setProgress(maxSteps, currentStepIndex + 1);
        topShadow.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {}

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowMeeting() {
        return true;
    }

    @Override
    public boolean shouldShowFaq() {
        return true;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public void onBack() {
        // Back cancels the flow only on the first step, and only when that step reports it is
        // optional; in every other case the press is ignored here.
        if (stepIndex == 0 && currentStep.isOptional()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 6, RESULT_OK finishes with 12 and result 14 finishes with 14; other
        // request codes go only to the base handling.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                finishWithResult(12, null);
            } else if (resultCode == 14) {
                finishWithResult(14, null);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackClick() {
        observeSessionState();
    }

    public void observeSessionState() {
        AppSession session = FibiApplication.instance.getNotificationManager();
        boolean hasSessionToken = session.hasSessionToken();
        boolean hasUserName = session.userName != null && !session.userName.isEmpty();
        if (hasSessionToken || hasUserName) {
            // Loading is shown before confirmAccount is called, and its result is observed with
            // the base LogoutObserver.
            showLoading();
            kycViewModel.confirmAccount().observe(this, new OpenAccountBaseActivity.LogoutObserver());
        }
    }

    public final void showCurrentStep() {
        // An index outside the list shows nothing. goToPreviousStep never moves the index below
        // step 0.
        if (stepIndex >= 0 && stepIndex < steps.size()) {
            currentStep = steps.get(stepIndex);
            if (currentStep != null) {
                showFragment(currentStep, R.id.mainContainer);
            }
        }
    }

    /**
     * Used after errors so the user sees the step before; at index 0 the current step stays on
     * screen.
     */
    public final void goToPreviousStep() {
        if (stepIndex > 0) {
            stepIndex--;
            showCurrentStep();
        }
    }

    @Override
    public void onStepChanged(int step) {
        // The step argument is ignored. The index moves by one, and past the last fragment
        // showCurrentStep shows nothing.
        stepIndex++;
        showCurrentStep();
    }

    @Override
    public void onStepComplete(OpenAccountSetDataParams params) {
        if (kycViewModel != null) {
            // Each known session id sends its own finish-questionnaire page view before
            // submitting; other ids send none.
            switch (kycViewModel.getSessionId()) {
                case "1":
                    AnalyticsTracker.getOpenAccountTracker().sendPageView(
                            getString(R.string.open_account_track_main_title),
                            getString(R.string.open_account_track_step_8_finish_questionnaire));
                    break;
                case "2":
                    AnalyticsTracker.getOpenAccountTracker().sendPageView(
                            getString(R.string.open_account_track_main_title),
                            getString(R.string.open_account_track_step_12_finish_questionnaire));
                    break;
                case "3":
                    AnalyticsTracker.getOpenAccountTracker().sendPageView(
                            getString(R.string.open_account_track_main_title),
                            getString(R.string.open_account_track_step_15_finish_questionnaire));
                    break;
            }
        }
        showLoading();
        kycViewModel.submitData(params).observe(this, new DataObserver());
    }

    @Override
    public void onStepReferred(OpenAccountSetDataParams params) {
        // Unlike onStepComplete, this sends no page view and shows no loading, but the same
        // observer handles the reply and calls hideLoading.
        kycViewModel.submitData(params).observe(this, new DataObserver());
    }

    public final void finishWithResult(int resultCode, BaseOpenAccountResponseData.Error error) {
        Intent data = new Intent();
        // The error is attached only when present, so a successful finish returns an intent with
        // no error extra.
        if (error != null) {
            data.putExtra("ERROR_RESULT_KEY", error);
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onStepError(String error) {
        hideLoading();
        showGenericErrorPopup(false);
        // The user is moved back one step, as happens for the generic and network error codes in
        // handleResponse.
        goToPreviousStep();
    }


    /**
     * Each emitted value is cast to BaseOpenAccountResponseData, so a value of any other type
     * throws ClassCastException.
     */
    private class DataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            OpenAccountKYCActivity.this.hideLoading();
            OpenAccountKYCActivity.this.handleResponse((BaseOpenAccountResponseData) o);
        }
    }

    public final void handleResponse(BaseOpenAccountResponseData data) {
        // A null reply counts as a network error, and a reply without an error counts as success.
        // Otherwise ViewUtils maps the error to a code.
        ApiResultCode responseCode = ApiResultCode.NETWORK_ERROR;
        if (data != null) {
            if (data.getError() == null) {
                responseCode = ApiResultCode.SUCCESS;
            } else {
                responseCode = ViewUtils.getResultCode(data);
                data.getError().getText();
            }
        }
        // A null code leaves the activity unchanged.
        if (responseCode != null) {
            int resultCode;
            // Dispatches on the declaration position of the result code
            switch (responseCode.ordinal()) {
                // Positions 0, 2 and 3 finish with RESULT_OK, 11 and 13. Position 1 finishes with
                // 14, 4 and 5 show a popup and step back, and any later position does nothing.
                case 0:
                    resultCode = RESULT_OK;
                    break;
                case 1:
                    finishWithResult(14, null);
                    return;
                case 2:
                    resultCode = 11;
                    break;
                case 3:
                    resultCode = 13;
                    break;
                case 4:
                    showGenericErrorPopup(false);
                    goToPreviousStep();
                    return;
                case 5:
                    showNetworkErrorPopup();
                    goToPreviousStep();
                    return;
                default:
                    return;
            }
            // On success the error is null, so the result carries no error extra.
            finishWithResult(resultCode, data.getError());
        }
    }

}
