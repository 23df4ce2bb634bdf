/*
 * Runs the meeting-booking part of account opening as an ordered list of step fragments shown one
 * at a time in the main container. onCreate either takes an error passed in the launching intent,
 * which marks terms accepted, or loads a template whose error marks terms not accepted. Both paths
 * then fetch account data, and the branch and meeting date it returns decide which steps
 * buildSteps creates. stepIndex and currentStep are the shared position: onStepChanged submits the
 * current step's params and moves forward on success, while onBack closes the files popup, steps
 * back or finishes. Failed responses go through handleResponseError, which finishes with code 14,
 * shows a network error or shows a generic popup.
 */
package com.ralvilix.ui.main.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.intent.ViewUtils;

import app.network2.AppSession;
import app.network2.api.result.ApiResultCode;
import app.data.open_account.OpenAccountResponse;
import app.account2.OpenAccountDetailsViewModel;
import app.openaccount.address.BranchFinderFragment;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.ui.OpenAccountBaseActivity;
import app.openaccount.meeting.BranchStepFragment;
import app.openaccount.meeting.MeetingEndFragment;
import app.openaccount.meeting.MeetingIntro2Fragment;
import app.openaccount.meeting.MeetingIntroFragment;
import app.openaccount.meeting.MeetingStepFragment;
import app.openaccount.base.OpenAccountStepFragment.StepListener;
import app.openaccount.popup.FilesListPopupFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.malam.CitiesData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

import java.util.ArrayList;
import java.util.HashSet;

public class OpenAccountMeetingActivity extends OpenAccountBaseActivity implements MeetingStepFragment.MeetingStepListener, MeetingIntroFragment.MeetingIntroListener, MeetingIntro2Fragment.MeetingIntro2Listener, StepListener, MeetingEndFragment.MeetingEndListener, BranchFinderFragment.BranchSelectionListener, FilesListPopupFragment.FilesListPopupListener {
    /**
     * Created in onCreate and holds the terms-accepted flag, the current error with its file
     * sections, and every load and submit call, so it must not be used before onCreate runs.
     */
    public OpenAccountDetailsViewModel viewModel;

    /**
     * Stays empty until the account-data response arrives; buildSteps appends to it and nothing
     * here clears it.
     */
    public ArrayList<OpenAccountStepFragment> steps = new ArrayList<>();
    /**
     * Moves up after a successful submit or a step without params, and down in onBack.
     */
    public int stepIndex = 0;
    public OpenAccountStepFragment currentStep;
    /**
     * While true, onBack closes the popup instead of moving between steps.
     */
    public boolean filesPopupOpen;

    /**
     * Both flags are only ever set to true, and only from a non-empty value in the account-data
     * response.
     */
    public boolean hasBranch;
    public boolean hasMeetingDate;

    public OpenAccountMeetingActivity() {
        new HashSet<>();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public void initViews() {
        topShadow.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldShowMeeting() {
        return true;
    }

    @Override
    public boolean shouldShowFaq() {
        return false;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public boolean isMeetingFlow() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout popupContainer = findViewById(R.id.popupContainer);
        // Scoped to this activity, so the same view model instance is returned while the activity
        // lives.
        viewModel = ViewModelProviders.of(this).get(OpenAccountDetailsViewModel.class);
        session = FibiApplication.instance.getNotificationManager();

        if (getIntent() != null) {
            // An error in the intent skips the template request: terms count as accepted and
            // account data is loaded at once.
            BaseOpenAccountResponseData.Error error = getIntent().getParcelableExtra("ERROR_DATA_EXTRA");
            if (error != null) {
                viewModel.setTermsAccepted(true);
                viewModel.setError(error);
                // The text is read but not kept
                error.getText();
                loadAccountData();
            } else {
                onExitClicked();
                OpenAccountTemplateDataParams params = new OpenAccountTemplateDataParams();
                params.setMeetingDocuments(true);
                // The template is requested with meeting documents, and TemplateObserver continues
                // the flow when it answers.
                viewModel.loadTemplate(params).observe(this, new TemplateObserver());
            }
        }
    }

    /**
     * Asks for meeting date and branch; AccountDataObserver uses them to build and show the steps.
     */
    public final void loadAccountData() {
        onExitClicked();
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setMeetingDate(true);
        params.setBranch(true);
        viewModel.getAccountData(params).observe(this, new AccountDataObserver());
    }

    /**
     * Starts the help chain: cities, then branches, then the current step's data.
     */
    public void observeCities() {
        showLoading();
        viewModel.loadCities().observe(this, new CitiesObserver());
    }

    public void observeBranches() {
        showLoading();
        viewModel.loadBranches().observe(this, new AuthStateObserver());
    }

    /**
     * Logs out only if either check finds a token; when hasSessionToken is false and sessionToken
     * is null or empty, nothing is requested.
     */
    public void reloadSession() {
        AppSession appSession = FibiApplication.instance.getNotificationManager();
        boolean active = appSession.hasSessionToken();
        String token = appSession.sessionToken;
        boolean hasToken = token != null && !token.isEmpty();
        if (active || hasToken) {
            showLoading();
            viewModel.logout().observe(this, new OpenAccountBaseActivity.LogoutObserver());
        }
    }

    /**
     * Example: no meeting date, terms accepted and no branch gives MeetingIntro, BranchStep,
     * MeetingStep, MeetingEnd; a meeting date already set gives MeetingEnd alone.
     */
    private void buildSteps() {
        if (!hasMeetingDate) {
            if (viewModel.isTermsAccepted()) {
                steps.add(new MeetingIntroFragment());
            } else {
                steps.add(new MeetingIntro2Fragment());
            }
            if (!hasBranch) {
                steps.add(new BranchStepFragment());
            }
            steps.add(new MeetingStepFragment());
        }
        steps.add(new MeetingEndFragment());
    }

    @Override
    public void onHelpClicked() {
        showLoading();
        observeCities();
    }

    @Override
    public void onSkipClicked() {
        hideLoading();
    }

    /**
     * Does nothing when stepIndex is not below the step count. With a single step, index 0 is also
     * the last step, so the last-step branch runs.
     */
    public void showCurrentStep() {
        if (stepIndex < steps.size()) {
            currentStep = steps.get(stepIndex);
            if (currentStep != null) {
                showFragment(currentStep, R.id.mainContainer);
            }
            // The shadow is hidden on the first of several steps when terms are not accepted,
            // hidden with an empty header line on the last step, and shown otherwise.
            if (stepIndex == 0 && steps.size() > 1 && !viewModel.isTermsAccepted()) {
                topShadow.setVisibility(View.GONE);
            } else if (stepIndex == steps.size() - 1) {
                topShadow.setVisibility(View.GONE);
                header.showEmptyLine();
            } else {
                topShadow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isScreenshotValid(View anchor, int offsetX, int offsetY) {
        // The click is recorded before the screenshot check decides the result.
        viewModel.onViewClicked(anchor);
        return ViewUtils.checkScreenshot(this, "fibi", anchor, offsetX, offsetY);
    }

    @Override
    public void onMeetingDataLoaded(BaseOpenAccountResponseData data) {
        handleResponseError(data);
    }

    @Override
    public void onFilesClicked() {
        showFilesPopup();
    }

    public void showFilesPopup() {
        filesPopupOpen = true;
        // The sections come from the error stored in the view model and reach the popup through
        // its arguments.
        ArrayList<BaseOpenAccountResponseData.Error.Sections> sections = (ArrayList<BaseOpenAccountResponseData.Error.Sections>) viewModel.getErrorSections();
        Fragment popupFragment = new FilesListPopupFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("FILES_BLOCK_ARG", sections);
        popupFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.club_slide_up, R.anim.club_slide_up);
        // The tag lets hideFilesPopup find this fragment again.
        transaction.add(R.id.popupContainer, popupFragment, "POPUP_LIST_TAG");
        // Commits even if the activity state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCloseRequested() {
        hideFilesPopup();
    }

    public final void hideFilesPopup() {
        filesPopupOpen = false;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.club_slide_down, R.anim.club_slide_down);
        transaction.add(R.id.popupContainer, new Fragment(), null);
        transaction.commit();
        // Removes the popup only if a fragment with its tag is still present.
        Fragment popupInstance = getSupportFragmentManager().findFragmentByTag("POPUP_LIST_TAG");
        if (popupInstance != null) {
            ViewUtils.removeFragment(this, popupInstance);
        }
    }

    @Override
    public void onBranchClicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBack() {
        // The popup check comes first so Back closes it before any step change.
        if (filesPopupOpen) {
            hideFilesPopup();
        } else if (stepIndex == 0 && steps.size() > 1) {
            // On the first of several steps Back is ignored when terms are accepted, and cancels
            // the activity otherwise.
            if (viewModel.isTermsAccepted()) {
                return;
            }
            setResult(RESULT_CANCELED);
            finish();
        } else if (stepIndex == steps.size() - 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            stepIndex--;
            showCurrentStep();
        }
    }

    @Override
    public void onPermissionDenied() {
        reloadSession();
    }

    @Override
    public void onStepChanged(int nextStepType) {
        // A step that returns params is submitted and only advances when SubmitObserver sees
        // success; a step returning null advances at once.
        if (currentStep != null && currentStep.setDataParams() != null) {
            showLoading();
            viewModel.submitAccountData(currentStep.setDataParams()).observe(this, new SubmitObserver());
        } else {
            stepIndex++;
            showCurrentStep();
        }
    }

    private class TemplateObserver implements Observer {
        @Override
        public void onChanged(Object response) {
            BaseOpenAccountResponseData data = (OpenAccountTemplateData) response;
            hideLoading();
            // Only a response that carries an error object goes on; a missing response or missing
            // error is shown as a network error.
            if (data == null || data.getError() == null) {
                onNetworkError(true);
            } else if (ViewUtils.getResultCode(data) == ApiResultCode.NOT_AUTH) {
                // A not-authorized result ends the activity with result code 14.
                finishWithCode();
            } else {
                BaseOpenAccountResponseData.Error error = data.getError();
                // Unlike the intent path, terms are marked not accepted here, which changes the
                // first step buildSteps chooses.
                viewModel.setTermsAccepted(false);
                viewModel.setError(error);
                // The text is read but not kept
                error.getText();
                loadAccountData();
            }
        }
    }

    private class AccountDataObserver implements Observer {
        @Override
        public void onChanged(Object response) {
            OpenAccountResponseData data = (OpenAccountResponseData) response;
            hideLoading();
            if (data == null || data.getError() != null) {
                handleResponseError(data);
                return;
            }
            // Empty strings count as missing, so the matching step is still added.
            if (data.getBranch() != null && !data.getBranch().isEmpty()) {
                hasBranch = true;
            }
            if (data.getMeetingDate() != null && !data.getMeetingDate().isEmpty()) {
                hasMeetingDate = true;
            }
            buildSteps();
            showCurrentStep();
        }
    }

    private class CitiesObserver implements Observer {
        @Override
        public void onChanged(Object response) {
            // Loading is hidden only on failure; on success the branches request keeps the
            // indicator up.
            BaseOpenAccountResponseData data = (CitiesData) response;
            if (data == null || data.getError() != null) {
                hideLoading();
                handleResponseError(data);
                return;
            }
            observeBranches();
        }
    }

    private class SubmitObserver implements Observer {
        @Override
        public void onChanged(Object response) {
            BaseOpenAccountResponseData data = (OpenAccountResponse) response;
            hideLoading();
            if (data == null || data.getError() != null) {
                handleResponseError(data);
            } else {
                stepIndex++;
                showCurrentStep();
            }
        }
    }

    /**
     * Answers the help chain's request for the current step's data.
     */
    private class StepResponseObserver implements Observer {
        @Override
        public void onChanged(Object response) {
            OpenAccountResponseData data = (OpenAccountResponseData) response;
            hideLoading();
            if (data == null || data.getError() != null) {
                handleResponseError(data);
            } else if (currentStep != null && currentStep.isAdded()) {
                currentStep.onDataLoaded(data);
            } else {
                onNetworkError(true);
            }
        }
    }

    private class AuthStateObserver implements Observer {
        @Override
        public void onChanged(Object response) {
            // The response is a Boolean; true requests account data with the current step's
            // params.
            if ((Boolean) response) {
                viewModel.getAccountData(currentStep.getDataParams()).observe(OpenAccountMeetingActivity.this, new StepResponseObserver());
            } else {
                hideLoading();
                onNetworkError(true);
            }
        }
    }

    public final void handleResponseError(BaseOpenAccountResponseData data) {
        // A null response is treated as a network error.
        ApiResultCode errorCode = ApiResultCode.NETWORK_ERROR;
        if (data != null) {
            errorCode = ViewUtils.getResultCode(data);
        }
        if (errorCode != null) {
            // Dispatch on the position of the result code in its enum
            int ordinal = errorCode.ordinal();
            // Ordinal 1 finishes with code 14.
            if (ordinal == 1) {
                finishWithCode();
                return;
            }
            // Every ordinal other than 5 shows a network error, so ordinal 3 leads here; only
            // ordinal 5 or a null code reaches the generic popup.
            if (ordinal == 4 || ordinal != 5) {
                onNetworkError(true);
                return;
            }
        }
        showGenericErrorPopup(true);
    }

    /**
     * Finishes with result code 14 and an Intent that carries no extras.
     */
    public final void finishWithCode() {
        Intent result = new Intent();
        setResult(14, result);
        finish();
    }
}
