/*
 * Runs a multi-step account opening flow inside one activity. A step number kept in
 * OpenAccountViewModel decides which fragment showCurrentStep puts in the main container, or which
 * request or screen it starts instead. Step fragments call back through the listener interfaces.
 * The activity turns those callbacks into view model requests, and the private observer classes
 * receive the LiveData results and advance, retreat or route to error handling. Popups are added
 * to a separate container by tag, and boolean flags record which one is open so onBack can close
 * it. The intro, OTP, KYC and end screens run as child activities whose results come back through
 * onActivityResult.
 */
package com.ralvilix.ui.main.open_account_steps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelProviders;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.account.liveness.LivenessFragment;
import app.account.ocr.OcrDetailsFragment;
import app.account.returningclient.ReturningClientConfirmFragment;
import app.account2.OpenAccountViewModel;
import app.session.AnalyticsTracker;
import app.network2.AppSession;
import app.network2.api.result.ApiResultCode;
import app.open_account.commlines.CommlinesStepFragment;
import app.openaccount.address.BranchFinderFragment;
import app.openaccount.address.edit.MailAddressStepFragment;
import app.openaccount.base.OpenAccountBaseFragment;
import app.openaccount.base.OpenAccountStepFragment;
import app.openaccount.dialog.EditTextDialogListener;
import app.openaccount.documents.DocumentsStepFragment;
import app.openaccount.documents.PdfPopupFragment;
import app.openaccount.ocr.OcrStepFragment;
import app.openaccount.ocr.UserDetailsFragment;
import app.openaccount.popup.DeleteVoicePopupFragment;
import app.openaccount.popup.EmptyPreviewPopupFragment;
import app.openaccount.popup.OpenAccountPreviewPopup;
import app.openaccount.popup.OtpInputCallback;
import app.openaccount.popup.PreviewErrorPopupFragment;
import app.openaccount.recorder.AudioRecorder;
import app.openaccount.recorder.OpenAccountRecorderFragment;
import app.openaccount.step5.OpenAccountStep5Fragment;
import app.openaccount.steps.ActivitiesStepFragment;
import app.openaccount.steps.ErrorPopupFragment;
import app.openaccount.steps.SecuritiesStepFragment;
import app.openaccount.tracks.ui.ChooseTrackFragment;
import app.openaccount.tracks.upload.UploadFilesFragment;
import app.openaccount.tracks.upload.UploadFilesViewModel;
import app.openaccount.ui.OpenAccountBaseActivity;
import app.ui.accessibility.AccessibilityUtils;
import app.intent.ViewUtils;
import ocr.flow.OcrSession;
import ui.account.clubs.OpenAccountClubsStepFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseV2Data;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;
import com.ralvilix.data.open_account.cms_data.OACMSTracksData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataV2Params;
import com.ralvilix.network.requests.open_account.OpenAccountSetDataParams;
import com.ralvilix.ui.main.end_session.OpenAccountEndActivity;
import com.ralvilix.ui.main.error_session.OpenAccountErrorActivity;
import com.ralvilix.ui.main.intro.OpenAccountIntroActivity;
import com.ralvilix.ui.main.kyc.OpenAccountKYCActivity;
import com.ralvilix.ui.main.otp.OpenAccountOtpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the steps of the open account flow and the popups shown over them.
 */
public class OpenAccountMainActivity extends OpenAccountBaseActivity
        implements UploadFilesFragment.UploadFilesListener,
        OpenAccountStep5Fragment.StepListener,
        UserDetailsFragment.UserDetailsListener,
        BranchFinderFragment.BranchSelectionListener,
        OpenAccountRecorderFragment.RecorderFragmentListener,
        OpenAccountPreviewPopup.OpenAccountPreviewListener,
        OtpInputCallback, DeleteVoicePopupFragment.DeleteVoiceListener, EmptyPreviewPopupFragment.EmptyPreviewListener,
        PreviewErrorPopupFragment.PreviewErrorListener, OcrStepFragment.OcrStepListener,
        OcrDetailsFragment.OcrDetailsListener, LivenessFragment.LivenessListener,
        ActivitiesStepFragment.ActivitiesStepListener,
        MailAddressStepFragment.MailAddressListener,
        CommlinesStepFragment.CommlinesStepListener,
        DocumentsStepFragment.DocumentsStepListener,
        PdfPopupFragment.ErrorPopupListener,
        OpenAccountStepFragment.StepListener,
        OpenAccountClubsStepFragment.ClubsStepListener,
        ChooseTrackFragment.RalviLixChooseTrackFragmentListener,
        ReturningClientConfirmFragment.ReturningClientConfirmListener,
        SecuritiesStepFragment.SecuritiesStepListener,
        ErrorPopupFragment.ErrorPopupListener {

    /**
     * Shared state of the flow. Its scan step is the index that showCurrentStep switches on and
     * that advanceStepIndex and retreatStep move by one. It also holds the user id, the cached
     * account number, and the clubs and tracks that the observers store.
     */
    public OpenAccountViewModel viewModel;

    /**
     * Each flag is set when its popup is added and cleared when it is removed. onBack checks them
     * in a fixed order and closes only the first one it finds set, so a flag left set stops onBack
     * from reaching the step below.
     */
    public boolean fileSizeErrorShown;
    public boolean deletePopupShown;
    public boolean docPreviewShown;
    public boolean voiceDeleteShown;
    public boolean emptyPreviewShown;
    public boolean previewErrorShown;

    /**
     * Kept so that onPreviewShown can put the scaled preview into this popup's image view once the
     * popup reports it is shown.
     */
    public OpenAccountPreviewPopup fileSizeErrorDialog;
    /**
     * Plays the same role for the empty preview popup, whose picture onLoaded fills in.
     */
    public EmptyPreviewPopupFragment emptyPreviewDialog;

    /**
     * The bitmap last passed to showImageResult or showPreviewImage. It is cleared whenever either
     * preview popup closes, so a later onPreviewShown or onLoaded finds nothing to draw.
     */
    public Bitmap previewBitmap;

    /**
     * Step fragments listed by the scan step that shows them: 0 for this one, then -100, 2, 1, 3,
     * 8, 9, 10, 12, 13, 4, 5, 7, 15 and 16 in field order. summaryStep is shown only by
     * showSummaryStep. Most are created on first use and reused, but steps 7, 8 and 15 get a new
     * fragment on each visit.
     */
    public OcrStepFragment identityStep;
    public UserDetailsFragment welcomeStep;
    public LivenessFragment addressProofStep;
    public OcrDetailsFragment ocrDetailsStep;
    public MailAddressStepFragment photoStep;
    public ActivitiesStepFragment declarationStep;
    public SecuritiesStepFragment signatureStep;
    public CommlinesStepFragment nomineeStep;
    public OpenAccountClubsStepFragment taxStep;
    public ChooseTrackFragment agreementStep;
    public OpenAccountStep5Fragment personalDetailsStep;
    public BranchFinderFragment addressStep;
    public OpenAccountRecorderFragment documentStep;
    public UploadFilesFragment reloadStep;
    public DocumentsStepFragment confirmStep;
    public ReturningClientConfirmFragment summaryStep;

    /**
     * The fragment on screen. It is null while a step is handled by a request or another activity
     * (steps 6, 11, 14, 17, 20 and unknown numbers), so most callbacks check it before use.
     */
    public OpenAccountStepFragment currentStep;

    @Override
    public boolean shouldShowMeeting() {
        return true;
    }

    @Override
    public boolean shouldShowFaq() { return session.hasSessionToken(); }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public void initViews() {}

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public String getTrackScreenName() {
        // The analytics name comes from the step on screen. With no step, for example while a KYC
        // request is pending, an empty name is reported.
        OpenAccountBaseFragment step = currentStep;
        if (step != null) {
            return step.getTrackScreenName();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity, so the step number and cached values survive configuration
        // changes while fragments are swapped.
        viewModel = ViewModelProviders.of(this).get(OpenAccountViewModel.class);

        // In production the OCR user id is cleared and the flow starts at once. In any other
        // environment only the dialog is built here, and this method starts nothing further.
        if (AppSession.DEFAULT_SERVER.equals(AppSession.Environment.Prod)) {
            OcrSession.userId = null;
            startOpenAccountFlow();
        } else {
            // Outside production a dialog asks for the user type first
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("בחר סוג יוזר");

            // A full-size text field, handed to the dialog's listener together with the activity.
            EditText input = new EditText(this);
            input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            builder.setView(input);

            // Set up the buttons
            EditTextDialogListener listener = new EditTextDialogListener(this, input);
            builder.setPositiveButton("אישור", listener);
            builder.show();
        }

        // Posted to the main looper for 500 ms later, so the announcement runs after onCreate has
        // returned and the layout is set.
        new Handler().postDelayed(() -> AccessibilityUtils.announce(getString(R.string.open_account_accessibility_note),
                getBaseContext()), 500);
    }

    /**
     * Chooses between the full entry path and resuming. A first-time user, or one flagged by the
     * NEW_USER_EXTRA boolean, goes to the intro screen under request 1, which leads to OTP and
     * then data loading in onActivityResult. Anyone else resumes: the saved status is loaded, and
     * handleDataWithFlag runs with clearData false, so an expired session sends the user back
     * through OTP.
     */
    public final void startOpenAccountFlow() {
        if (session.isFirstTime() || getIntent().getBooleanExtra("NEW_USER_EXTRA", false)) {
            // Turns off the base activity's exit animation before the intro screen opens.
            animateExit = false;
            startActivityForResult(new Intent(this, OpenAccountIntroActivity.class), 1);
        } else {
            showLoading();
            LiveData data = viewModel.loadOpenAccountStatus();
            data.observe(this, new ProcessResultObserver(false));
        }
    }

    /**
     * Only shows the spinner. Hiding it is left to whatever request the step starts next.
     */
    @Override
    public void onStepReady() {
        showLoading();
    }

    /** Fetches the template of the current step. */
    @Override
    public void onNextClicked() {
        showLoading();
        if (currentStep != null) {
            // TemplateObserver hides the spinner and hands the template to this same step if the
            // step is still attached.
            viewModel.fetchTemplate(currentStep.getTemplateDataParams()).observe(this, new TemplateObserver());
        }
    }

    /** Hands the loaded template to the current step. */
    private class TemplateObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            // The observer is raw, so the value is cast. OpenAccountTemplateData must be a
            // BaseOpenAccountResponseData for the handleDataResult call below to compile.
            OpenAccountTemplateData t = (OpenAccountTemplateData) o1;
            hideLoading();
            if (t != null && t.getError() == null && currentStep != null &&
                    currentStep.isAdded()) {
                currentStep.onTemplateLoaded(t);
            } else {
                // Reached for a null template, a template carrying an error, or a step that is
                // gone or detached. handleDataResult picks OTP restart, error screen, meeting,
                // generic popup or network error from the result code.
                handleDataResult(t);
            }
        }
    }

    @Override
    public void onSkipClicked() {
        hideLoading();
    }

    /** Loads the clubs or the tracks, depending on the current step. */
    @Override
    public void onSubmitClicked() {
        showLoading();
        // Clubs and tracks are loaded only for steps 12 and 13. Their observers store the data in
        // the view model and then fetch the step's data. Any other step starts no request here.
        int step = viewModel.getScanStep();
        LiveData pdf;
        switch (step) {
            case 12: {
                pdf = viewModel.loadClubs();
                pdf.observe(this, new ClubsObserver());
                break;
            }
            case 13: {
                pdf = viewModel.loadTracks();
                pdf.observe(this, new TracksObserver());
                break;
            }
        }
    }

    /**
     * Chooses how the current step's data is fetched. Step 5 loads branches, then cities, then the
     * data. Steps 3 and 4 load cities, then the data. Every other step fetches the data directly.
     * Each chain ends in ResponseDataObserver, which hands the result to the step or to
     * handleDataResult. A failed branch or city load stops the chain with a network error.
     */
    @Override
    public void onHelpClicked() {
        showLoading();
        int step = viewModel.getScanStep();
        if (currentStep != null) {
            if (step == 5) {
                submitTrackData();
            } else if (step == 3 ||
                    step == 4) {
                submitClubData();
            } else {
                LiveData data = viewModel.fetchAccountDetails(currentStep.getDataParams());
                data.observe(this, new ResponseDataObserver());
            }
        }
    }

    /**
     * First link of the step 5 chain. ConfirmStepObserver continues with submitClubData only when
     * the branch load reports true.
     */
    public void submitTrackData() {
        showLoading();
        viewModel.loadBranches().observe(this, new ConfirmStepObserver());
    }

    /**
     * Loads cities. ReloadConfirmObserver fetches the current step's data only when this load
     * reports true.
     */
    public void submitClubData() {
        showLoading();
        viewModel.loadCities().observe(this, new ReloadConfirmObserver());
    }

    public void onStepRetry() {
        // Goes back one step with returning set, so landing on a request-only step (6, 11 or 14)
        // moves back once more. For example, retrying from step 7 ends on step 5.
        retreatStep(viewModel.getScanStep());
    }

    public void onDataCleared() {
        showGenericErrorPopup(true);
    }

    /** Opens the bank fees page in the browser. */
    @Override
    public void onContinue() {
        // The page address comes from a string resource, and any app that handles ACTION_VIEW for
        // it opens the page.
        Intent browserIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.bank_fees_url)));
        startActivity(browserIntent);
    }

    @Override
    public void onRecordDeleted() {
        showDeleteVoicePopup();
    }

    public void showDeleteVoicePopup() {
        voiceDeleteShown = true;
        Fragment dialog = new DeleteVoicePopupFragment();
        dialog.setArguments(new Bundle());
        replacePopup(dialog, "POPUP_DELETE_VOICE_TAG");
    }

    @Override
    public void onDeleteCancelled() {
        hideDeletePopup();
    }

    /** Clears the recorded audio and reports the deletion. */
    @Override
    public void onDeleteConfirmed() {
        hideDeletePopup();
        // The recorder is step 7's fragment. Its audio is dropped, and it shows its empty state,
        // only if that step has been shown; the request below is sent in either case.
        OpenAccountRecorderFragment recorder = documentStep;
        if (recorder != null) {
            AudioRecorder audioRecorder = recorder.audioRecorder;
            if (audioRecorder != null) {
                audioRecorder.encodedAudio = null;
            }
            recorder.showEmpty();
        }
        // Requests data with the beneficiary statement flag set. IgnoreBooleanObserver reads and
        // discards the Boolean result, so neither success nor failure changes the screen.
        OpenAccountGetDataParams params = new OpenAccountGetDataParams();
        params.setBeneficiaryStatement(true);
        viewModel.fetchAccountData(params).observe(this, new IgnoreBooleanObserver());
    }

    public final void hideDeletePopup() {
        voiceDeleteShown = false;
        hidePopupByTag("POPUP_DELETE_VOICE_TAG");
    }

    /** Saves the current step's data if it has any, otherwise moves to the next step. */
    @Override
    public void onStepChanged(int stepNumber) {
        // Saving takes precedence over moving on. If the step supplies V1 save params they are
        // sent, otherwise its V2 params. The response goes to handleStepResponse, which advances
        // from the view model's scan step rather than from stepNumber. Only a step with neither
        // kind of params moves straight to stepNumber + 1; for example, onCancel's 9 opens step
        // 10.
        if (currentStep != null &&
                (currentStep.setDataParams() != null || currentStep.setDataV2Params() != null)) {
            showLoading();
            LiveData data;
            // setDataParams is called again here, so a step is expected to return the same value
            // on each call for the V1 path to be taken.
            if (currentStep.setDataParams() != null) {
                data = viewModel.saveAccountData(currentStep.setDataParams());
                data.observe(this, new BaseResponseObserver());
            } else {
                data = viewModel.saveAccountDataV2Forward(currentStep.setDataV2Params());
                data.observe(this, new BaseResponseObserver());
            }
        } else {
            viewModel.setScanStep(stepNumber + 1);
            showCurrentStep(false);
        }
    }

    /** Shows the file size error popup for a non-null bitmap. */
    public void showFileSizeErrorPopup(Bitmap imageBitmap) {
        // A null bitmap opens nothing and leaves the flag unset. The image is filled in later by
        // onPreviewShown.
        if (imageBitmap != null) {
            // The flag is set before the add so that onBack treats the popup as open. The dialog
            // reference is replaced with the new popup, which onPreviewShown later fills with the
            // image.
            fileSizeErrorShown = true;
            fileSizeErrorDialog = null;
            String errorTitle = getString(R.string.open_account_step_6_error_file_size_preview_title);
            String errorLinkButton = getString(R.string.open_account_step_6_error_file_size_preview_link_button);
            String errorConfirmButton = getString(R.string.open_account_step_6_error_file_size_preview_confirm_button);
            OpenAccountPreviewPopup popup = new OpenAccountPreviewPopup();
            Bundle args = new Bundle();
            // Argument keys read by OpenAccountPreviewPopup: the title, the confirm button text
            // and the link button text.
            args.putString("titleText", errorTitle);
            args.putString("buttonText", errorConfirmButton);
            args.putString("link_ARG", errorLinkButton);
            popup.setArguments(args);
            fileSizeErrorDialog = popup;
            replacePopup(fileSizeErrorDialog, "POPUP_PREVIEW_TAG");
        }
    }

    @Override
    public void onCancelClick() {
        hideFileSizeErrorPopup();
    }

    /** Closes the file size popup and uploads the file kept in the upload view model. */
    @Override
    public void onBottomButtonClick() {
        hideFileSizeErrorPopup();
        UploadFilesViewModel uploadViewModel = ViewModelProviders.of(this).get(UploadFilesViewModel.class);
        reloadStep.uploadFile();
    }

    @Override
    public void onLinkClick() {
        hideFileSizeErrorPopup();
        UploadFilesViewModel uploadViewModel = ViewModelProviders.of(this).get(UploadFilesViewModel.class);
        ((UploadFilesFragment) currentStep).addFile(uploadViewModel.getSelectedItem(), uploadViewModel.getSelectedType(),
                uploadViewModel.getSelectedView());
    }

    public final void hideFileSizeErrorPopup() {
        fileSizeErrorShown = false;
        // Clearing the bitmap here means a late onPreviewShown for this popup finds nothing to
        // draw.
        previewBitmap = null;
        hidePopupByTag("POPUP_PREVIEW_TAG");
    }

    @Override
    public void onPreviewDismissed() {
        // Also the path onBack takes while the preview error popup is open.
        previewErrorShown = false;
        hidePopupByTag("POPUP_PREVIEW_ERROR_TAG");
    }

    public void showPreviewErrorPopup() {
        previewErrorShown = true;
        Fragment errorDialog = new PreviewErrorPopupFragment();
        errorDialog.setArguments(new Bundle());
        replacePopup(errorDialog, "POPUP_PREVIEW_ERROR_TAG");
    }

    @Override
    public void showDocumentPreview(String flacPath) {
        // Only the spinner is hidden here; no popup is opened for the given path.
        hideLoading();
    }

    @Override
    public void onUnknownFileType() {
        hideLoading();
        showPreviewErrorPopup();
    }

    @Override
    public void showImageResult(Bitmap bitmap) {
        // There are two preview routes. An image result opens the empty preview popup, or the
        // error popup when the bitmap is null, while showPreviewImage opens the file size popup.
        // Both keep the bitmap for drawing once the popup is shown.
        hideLoading();
        previewBitmap = bitmap;
        showPreviewOrError(bitmap);
    }

    @Override
    public void showPreviewImage(Bitmap bitmap) {
        hideLoading();
        previewBitmap = bitmap;
        // A null bitmap here hides the spinner and opens no popup.
        showFileSizeErrorPopup(bitmap);
    }

    /** Shows the preview popup for a bitmap, or the preview error popup without one. */
    public void showPreviewOrError(Bitmap bitmap) {
        if (bitmap != null) {
            // The empty preview popup gets its picture later, through onLoaded, from
            // previewBitmap.
            showEmptyPreview(bitmap);
        } else {
            showPreviewErrorPopup();
        }
    }

    /** Sets the preview bitmap on the file size popup. */
    @Override
    public void onPreviewShown() {
        if (previewBitmap != null && fileSizeErrorDialog != null && fileSizeErrorDialog.isAdded()) {
            // The bitmap is scaled against the popup's activity before display. A null from
            // scaleBitmap leaves the image view unchanged.
            Bitmap bitmap = ViewUtils.scaleBitmap(previewBitmap, fileSizeErrorDialog.getActivity());
            if (bitmap != null) {
                fileSizeErrorDialog.image.setImageBitmap(bitmap);
            }
        }
    }

    public void showEmptyPreview(Bitmap bitmap) {
        if (bitmap != null) {
            emptyPreviewShown = true;
            // The reference is replaced before the add so that onLoaded reaches the new popup; no
            // arguments are set on it.
            emptyPreviewDialog = null;
            emptyPreviewDialog = new EmptyPreviewPopupFragment();
            replacePopup(emptyPreviewDialog, "POPUP_PREVIEW_EMPTY_TAG");
        }
    }

    @Override
    public void onCloseClicked() {
        // Also the onBack path for this popup. Clearing the bitmap means onLoaded draws nothing
        // afterwards.
        emptyPreviewShown = false;
        previewBitmap = null;
        hidePopupByTag("POPUP_PREVIEW_EMPTY_TAG");
    }

    /**
     * Handles back button by closing the open popup or returning to the previous step.
     */
    @Override
    public void onBack() {
        // Checked in priority order: file size, delete, voice delete, empty preview, document
        // preview, preview error, then the step itself. Only one popup closes per press. A step
        // goes back only when it reports itself optional; otherwise, with no popup open, back does
        // nothing here.
        if (fileSizeErrorShown) {
            hideFileSizeErrorPopup();
        } else if (deletePopupShown) {
            deletePopupShown = false;
            hidePopupByTag("POPUP_DELETE_TAG");
        } else if (voiceDeleteShown) {
            hideDeletePopup();
        } else if (emptyPreviewShown) {
            onCloseClicked();
        } else if (docPreviewShown) {
            hideDocPreviewPopup();
        } else if (previewErrorShown) {
            onPreviewDismissed();
        } else if (currentStep != null && currentStep.isOptional()) {
            // retreatStep passes returning = true, so a request-only step is skipped on the way
            // back.
            retreatStep(viewModel.getScanStep());
        }
    }

    @Override
    public void onRetry() {
        // Retry in the document popup only closes the popup.
        hideDocPreviewPopup();
    }

    /**
     * The confirm button of the securities document popup, and of the returning client's summary,
     * which saves without the alerts.
     */
    @Override
    public void onCancel() {
        // The returning client's summary saves directly with alerts not approved. Any other caller
        // closes the document popup and runs onStepChanged(9), which saves the step's data if it
        // has any and otherwise opens step 10.
        if (currentStep != null && currentStep == summaryStep) {
            onIdentityVerified();
            return;
        }
        hideDocPreviewPopup();
        onStepChanged(9);
    }

    public final void showDocumentPreviewPopup(String pdfUrl) {
        // Shares its flag and tag with onSecuritySelected, so hideDocPreviewPopup removes
        // whichever of the two popups is open.
        docPreviewShown = true;
        PdfPopupFragment previewPopup = new PdfPopupFragment();
        Bundle args = new Bundle();
        args.putString("PDF_ARG", pdfUrl);
        previewPopup.setArguments(args);
        replacePopup(previewPopup, "POPUP_PREVIEW_DOC_TAG");
    }

    @Override
    public void showPdfPreview(String pdfUrl) {
        hideLoading();
        showDocumentPreviewPopup(pdfUrl);
    }

    public final void hideDocPreviewPopup() {
        docPreviewShown = false;
        hidePopupByTag("POPUP_PREVIEW_DOC_TAG");
    }

    public final void showSummaryStep() {
        // The application's session object, obtained through getNotificationManager.
        AppSession sessionManager = FibiApplication.instance.getNotificationManager();

        // The session token is moved into the view model as the user id and cleared from the
        // session. onIdentityVerified and onConfirm copy it back before saving.
        String cachedToken = sessionManager.sessionToken;
        viewModel.setUserId(cachedToken);
        sessionManager.sessionToken = null;

        setupBubbleMenu();
        if (summaryStep == null) {
            summaryStep = new ReturningClientConfirmFragment();
        }
        currentStep = summaryStep;
        if (currentStep != null) {
            showFragment(currentStep, R.id.mainContainer);
        }
        // Unlike showCurrentStep, this hides the progress line and makes the top shadow visible.
        header.hideProgressLine();
        topShadow.setVisibility(View.VISIBLE);
    }

    /** Shows the fragment of the current step; KYC steps request their data first. */
    public void showCurrentStep(boolean returning) {
        // currentStep is cleared before the switch, so cases that start a request or an activity
        // leave no fragment to show. The header's progress is set the same way for every step, and
        // its index is the step plus one: step 0 shows index 1, and step 16 shows index 17.
        setupBubbleMenu();
        boolean isProd = AppSession.DEFAULT_SERVER.equals(AppSession.Environment.Prod);
        Boolean requested = true;
        if (!isProd) {
            // Outside production, the value StepResultObserver cached from the account number is
            // shown in a long toast each time a step is shown.
            String noteStuff = "Account:" + viewModel.getCachedToken();
            Toast.makeText(getBaseContext(), noteStuff, Toast.LENGTH_LONG).show();
        }
        int stepNumber = viewModel.getScanStep();
        header.setProgress(18, 0);
        header.setProgressCurrentIndex(stepNumber + 1);
        currentStep = null;
        switch (stepNumber) {
            case -100: {
                if (welcomeStep == null) {
                    welcomeStep = new UserDetailsFragment();
                }
                currentStep = welcomeStep;
                break;
            }
            case 0: {
                if (identityStep == null) {
                    identityStep = new OcrStepFragment();
                }
                currentStep = identityStep;
                break;
            }
            case 1: {
                if (ocrDetailsStep == null) {
                    ocrDetailsStep = new OcrDetailsFragment();
                }
                currentStep = ocrDetailsStep;
                break;
            }
            case 2: {
                if (addressProofStep == null) {
                    addressProofStep = new LivenessFragment();
                }
                currentStep = addressProofStep;
                break;
            }
            case 3: {
                if (photoStep == null) {
                    photoStep = new MailAddressStepFragment();
                }
                currentStep = photoStep;
                break;
            }
            case 4: {
                if (personalDetailsStep == null) {
                    personalDetailsStep = new OpenAccountStep5Fragment();
                }
                currentStep = personalDetailsStep;
                break;
            }
            case 5: {
                if (addressStep == null) {
                    addressStep = new BranchFinderFragment();
                }
                currentStep = addressStep;
                break;
            }
            case 6: {
                // Steps 6, 11 and 14 have no screen of their own. Going back through one just
                // moves back again. Going forward fetches account details with the matching KYC
                // block flag plus account, id and branch, and StepResultObserver then either opens
                // the KYC screen or skips ahead.
                if (returning) {
                    retreatStep(stepNumber);
                    break;
                }
                showLoading();
                OpenAccountGetDataParams params = new OpenAccountGetDataParams();
                params.setKycBlock1Requested(requested);
                params.setAccountRequested(true);
                params.setIdRequested(true);
                params.setBranch(requested);
                LiveData data = viewModel.fetchAccountDetails(params);
                data.observe(this, new StepResultObserver(1));
                break;
            }
            case 7: {
                // A new fragment on each visit, so nothing kept in an earlier instance carries
                // over.
                documentStep = new OpenAccountRecorderFragment();
                currentStep = documentStep;
                break;
            }
            case 8: {
                declarationStep = new ActivitiesStepFragment();
                currentStep = declarationStep;
                break;
            }
            case 9: {
                if (signatureStep == null) {
                    signatureStep = SecuritiesStepFragment.newInstance();
                }
                currentStep = signatureStep;
                break;
            }
            case 10: {
                if (nomineeStep == null) {
                    nomineeStep = new CommlinesStepFragment();
                }
                currentStep = nomineeStep;
                break;
            }
            case 11: {
                if (returning) {
                    retreatStep(stepNumber);
                    break;
                }
                showLoading();
                OpenAccountGetDataParams params = new OpenAccountGetDataParams();
                params.setKycBlock2Requested(requested);
                params.setAccountRequested(true);
                params.setIdRequested(true);
                params.setBranch(requested);
                LiveData data = viewModel.fetchAccountDetails(params);
                data.observe(this, new StepResultObserver(2));
                break;
            }
            case 12: {
                if (taxStep == null) {
                    taxStep = OpenAccountClubsStepFragment.newInstance();
                }
                currentStep = taxStep;
                break;
            }
            case 13: {
                if (agreementStep == null) {
                    agreementStep = ChooseTrackFragment.newInstance();
                }
                currentStep = agreementStep;
                break;
            }
            case 14: {
                if (returning) {
                    retreatStep(stepNumber);
                    break;
                }
                showLoading();
                OpenAccountGetDataParams params = new OpenAccountGetDataParams();
                params.setKycBlock3Requested(requested);
                params.setAccountRequested(true);
                params.setIdRequested(true);
                params.setBranch(requested);
                LiveData data = viewModel.fetchAccountDetails(params);
                data.observe(this, new StepResultObserver(3));
                break;
            }
            case 15: {
                // onBottomButtonClick uploads through this instance, so it needs step 15 to
                // have been shown.
                reloadStep = new UploadFilesFragment();
                currentStep = reloadStep;
                break;
            }
            case 16: {
                if (confirmStep == null) {
                    confirmStep = new DocumentsStepFragment();
                }
                currentStep = confirmStep;
                break;
            }
            case 17: {
                // Request 55: the end screen's result decides whether this activity finishes with
                // OK or returns to OTP.
                Intent doneIntent = new Intent(this, OpenAccountEndActivity.class);
                startActivityForResult(doneIntent, 55);
                break;
            }
            case 20: {
                // Opens a meeting; currentStep stays null, so no fragment is shown.
                openMeeting(true, null);
                break;
            }
            default: {
                // Any other number ends the flow with result 56. This includes 18 and 19, and any
                // negative value other than -100, such as -1.
                finishWithCancel();
                break;
            }
        }
        if (currentStep != null) {
            // The top shadow is hidden for step fragments; showSummaryStep makes it visible again.
            showFragment(currentStep, R.id.mainContainer);
            topShadow.setVisibility(View.GONE);
        }
    }

    public void onIdentityVerified() {
        showLoading();
        // Puts back into the session the token that showSummaryStep moved into the view model as
        // the user id.
        session.sessionToken = viewModel.getUserId();
        submitSetData(false);
    }

    @Override
    public void onConfirm() {
        showLoading();
        session.sessionToken = viewModel.getUserId();
        submitSetData(true);
    }

    /** Sets the preview bitmap on the empty preview popup. */
    @Override
    public void onLoaded() {
        if (previewBitmap != null && emptyPreviewDialog != null && emptyPreviewDialog.isAdded()) {
            // The bitmap is stored on the popup as well as drawn, scaled against the popup's
            // activity.
            emptyPreviewDialog.bitmap = previewBitmap;
            Bitmap bitmap = ViewUtils.scaleBitmap(emptyPreviewDialog.bitmap, emptyPreviewDialog.getActivity());
            if (bitmap != null) {
                emptyPreviewDialog.imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * alertsApproved is false from onIdentityVerified and true from onConfirm.
     */
    public final void submitSetData(boolean alertsApproved) {
        // alertsApproved is the only field set. SetDataObserver reloads the status on success and
        // handles an error as a step response.
        OpenAccountSetDataParams setParams = new OpenAccountSetDataParams();
        setParams.setAlertsApproved(alertsApproved);
        LiveData data = viewModel.saveAccountData(setParams);
        data.observe(this, new SetDataObserver());
    }

    @Override
    public void onSecuritySelected(String documentId) {
        // The securities document opens in ErrorPopupFragment under the document preview tag, so
        // onRetry, onCancel and onBack close it the same way as the PDF popup. Its path is built
        // from the document id.
        docPreviewShown = true;
        String pdfUrl = ViewUtils.toPdfPath(documentId);
        ErrorPopupFragment previewPopup = new ErrorPopupFragment();
        Bundle args = new Bundle();
        args.putString("PDF_ARG", pdfUrl);
        previewPopup.setArguments(args);
        replacePopup(previewPopup, "POPUP_PREVIEW_DOC_TAG");
    }

    @Override
    public void onDocumentSelected(String documentId) {
        // Sends an analytics event whose label is built from the document id, with a value of 0.
        AnalyticsTracker.getInstance().sendEvent(getString(R.string.open_account_track_category_confirm_files),
                getString(R.string.open_account_track_action_link), getString(R.string.open_account_track_display_agreements, documentId), Float.valueOf(0.0f));
        showLoadingWithSubtitle();
        // A one-item request for the given id. DataV2Observer keeps the id so that a failure can
        // be reported against it.
        ArrayList<OpenAccountGetDataV2Params.DataItem> tabsList = new ArrayList<>();
        OpenAccountGetDataV2Params.DataItem document = new OpenAccountGetDataV2Params.DataItem();
        document.setId(documentId);
        tabsList.add(document);
        OpenAccountGetDataV2Params params = new OpenAccountGetDataV2Params();
        params.setData(tabsList);
        LiveData data = viewModel.fetchAccountDataV2(params);
        data.observe(this, new DataV2Observer(documentId));
    }

    @Override
    public void onAddressResponse(BaseOpenAccountResponseData data) {
        // The address step's response goes through the same handling as a save, including
        // advancing the step on success.
        handleStepResponse(data);
    }

    @Override
    public void onStepDataLoaded(BaseOpenAccountResponseData data) {
        hideLoading();
        showGenericErrorPopup(true);
    }

    public void onLoadingStarted() {
        showLoading();
    }

    public void onSessionExpired() {
        // Re-enters the flow at OTP; a successful OTP then reloads account data the same way as
        // request 2.
        restartOtpStep();
    }

    @Override
    public void onPreviewCanceled() {
        hideLoading();
    }

    /** The read ID details were confirmed: saves the OCR details step and moves on. */
    @Override
    public void onScanSuccess() {
        onStepChanged(1);
    }

    /** The liveness session was dropped, so the flow starts again from the ID scan (step 0). */
    @Override
    public void onLivenessReset() {
        viewModel.setScanStep(0);
        showCurrentStep(false);
    }

    public void onLogoutClicked() {
        logoutIfNeeded();
    }

    /** Logs out when the user is logged in or holds a token. */
    public void logoutIfNeeded() {
        // Checks both the session's own test and the raw token field; either one is enough to send
        // the logout request.
        AppSession appSession = FibiApplication.instance.getNotificationManager();
        boolean loggedIn = appSession.hasSessionToken();
        String authToken = appSession.sessionToken;
        boolean hasToken = authToken != null && !authToken.isEmpty();
        if (loggedIn || hasToken) {
            showLoading();
            viewModel.logout().observe(this, new LogoutObserver());
        }
    }

    /**
     * Handles the results of the intro, OTP, KYC and end screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 99 from any child screen is ignored entirely, leaving the flow where it was.
        if (resultCode == 99) {
            return;
        }
        switch (requestCode) {
            case 1: {
                // Intro result. The view model is told of the authentication change whatever the
                // result. OK clears the session and opens OTP marked as coming from the intro; any
                // other result ends the flow.
                viewModel.onAuthenticationChanged(true);
                if (resultCode == RESULT_OK) {
                    clearSession();
                    Intent otpIntent = new Intent(this, OpenAccountOtpActivity.class);
                    otpIntent.putExtra("IS_FROM_INTRO_EXTRA", true);
                    startActivityForResult(otpIntent, 2);
                } else {
                    finishWithCancel();
                }
                break;
            }
            case 2: {
                if (resultCode == RESULT_OK) {
                    showLoading();
                    OpenAccountGetDataParams params = new OpenAccountGetDataParams();
                    // After OTP, data is requested with alertsChecked set. GetDataObserver then
                    // shows the returning client summary, or loads the status with clearData true.
                    params.setAlertsChecked(Boolean.valueOf(true));
                    viewModel.fetchAccountDetails(params).observe(this, new GetDataObserver());
                } else {
                    finishWithCancel();
                }
                break;
            }
            case 6: {
                // For request 6, OK ends the flow with result 56 and 14 restarts OTP; other result
                // codes do nothing.
                if (resultCode == RESULT_OK) {
                    finishWithCancel();
                } else if (resultCode == 14) {
                    restartOtpStep();
                }
                break;
            }
            case 14: {
                // The KYC screen reports back through its result code. For example, finishing
                // block 2 from step 11 with RESULT_OK advances to step 12, and RESULT_CANCELED
                // retreats to step 10's fragment.
                int step = viewModel.getScanStep();
                BaseOpenAccountResponseData.Error error = null;
                if (intent != null) {
                    // The error extra is optional. With no intent or no extra it stays null, so
                    // showErrorScreen opens the error screen without a title, and openMeeting
                    // receives null.
                    error = (BaseOpenAccountResponseData.Error) intent.getParcelableExtra("ERROR_RESULT_KEY");
                }
                switch (resultCode) {
                    case RESULT_OK: {
                        advanceStepIndex(step);
                        break;
                    }
                    case RESULT_CANCELED: {
                        retreatStep(step);
                        break;
                    }
                    case 11: {
                        showErrorScreen(error);
                        break;
                    }
                    case 12: {
                        finishWithCancel();
                        break;
                    }
                    case 13: {
                        openMeeting(true, error);
                        break;
                    }
                    case 14: {
                        restartOtpStep();
                        break;
                    }
                }
                break;
            }
            case 55: {
                // OK passes RESULT_OK up and resets the OCR session. 14 restarts OTP and keeps
                // this activity. Any other code resets the session and finishes without setting a
                // result here.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    OcrSession.reset();
                    finish();
                } else {
                    if (resultCode == 14) {
                        restartOtpStep();
                        break;
                    }
                    OcrSession.reset();
                    finish();
                }
                break;
            }
        }
    }

    public final void restartOtpStep() {
        // The session is cleared, and OTP opens without the intro extra. It runs under request 2,
        // so a successful OTP reloads account data.
        clearSession();
        startActivityForResult(new Intent(this, OpenAccountOtpActivity.class), 2);
    }

    @Override
    public void finishWithCancel() {
        // Result 56 is what the caller receives from every path through this method, including
        // showErrorScreen and unknown step numbers.
        OcrSession.reset();
        clearSession();
        setResult(56);
        finish();
    }

    public final void showErrorScreen(BaseOpenAccountResponseData.Error error) {
        Intent errorIntent = new Intent(this, OpenAccountErrorActivity.class);
        if (error != null) {
            errorIntent.putExtra("TITLE_ERROR_EXTRA", error.getText());
            errorIntent.putExtra("ERROR_DATA_EXTRA", error);
        }
        // The error screen is started before this activity finishes, so it is the one left on top.
        startActivity(errorIntent);
        finishWithCancel();
    }

    public final void replacePopup(Fragment dialog, String tag) {
        // Popups are added on top of the popup container rather than replacing its contents, so
        // each needs its own tag for hidePopupByTag to find it. commitAllowingStateLoss avoids the
        // exception a plain commit throws after the state is saved, at the cost of the change
        // possibly being lost on restore.
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(R.id.popupContainer, dialog, tag);
        t.commitAllowingStateLoss();
    }

    public final void hidePopupByTag(String tag) {
        // A tag with no matching fragment does nothing, so hiding a popup twice has no effect.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.remove(dialog);
            t.commitAllowingStateLoss();
        }
    }

    /**
     * Handles a step's save response by its result code and, for validation errors, by the
     * error code of the step.
     */
    public final void handleStepResponse(BaseOpenAccountResponseData response) {
        // With a null response the code stays NETWORK_ERROR and the step code is 0. A response
        // with no error counts as SUCCESS with step code 0.
        ApiResultCode code = ApiResultCode.NETWORK_ERROR;
        int stepCode;
        if (response != null) {
            if (response.getError() != null) {
                code = ViewUtils.getResultCode(response);
                response.getError().getText();
                stepCode = response.getError().getErrorCode();
            } else {
                code = ApiResultCode.SUCCESS;
                stepCode = 0;
            }
        } else {
            stepCode = 0;
        }
        if (code != null) {
            int step = viewModel.getScanStep();
            // The switch is on the enum's ordinal: 0 advances from the current step, 1 restarts
            // OTP, 2 opens the error screen, 3 opens a meeting, 4 handles validation errors by
            // step, and 5 shows the network popup. Any other ordinal does nothing.
            switch (code.ordinal()) {
                case 0: {
                    advanceStepIndex(step);
                    break;
                }
                case 1: {
                    restartOtpStep();
                    break;
                }
                case 2: {
                    showErrorScreen(response.getError());
                    break;
                }
                case 3: {
                    openMeeting(true, response.getError());
                    break;
                }
                case 4: {
                    OpenAccountStep5Fragment fragment = personalDetailsStep;
                    // Step 4 validation: 101 marks the name, 102 the city, and 103 both. Each
                    // stores the code on the fragment and sends a failed analytics event before
                    // marking the fields. Other codes show the generic popup.
                    if (step == 4 && fragment != null) {
                        switch (stepCode) {
                            case 101: {
                                fragment.phoneticErrorCode = stepCode;
                                fragment.trackEvent(fragment.getString(R.string.open_account_track_category_user_details_english),
                                        fragment.getString(R.string.open_account_track_action_phonetic_test_name),
                                        fragment.getString(R.string.open_account_track_name_failed));
                                fragment.showNameError();
                                break;
                            }
                            case 102: {
                                fragment.phoneticErrorCode = stepCode;
                                fragment.trackEvent(fragment.getString(R.string.open_account_track_category_user_details_english),
                                        fragment.getString(R.string.open_account_track_action_phonetic_test_address),
                                        fragment.getString(R.string.open_account_track_name_failed));
                                fragment.showCityError();
                                break;
                            }
                            case 103: {
                                fragment.phoneticErrorCode = stepCode;
                                fragment.trackEvent(fragment.getString(R.string.open_account_track_category_user_details_english),
                                        fragment.getString(R.string.open_account_track_action_phonetic_test_name_address),
                                        fragment.getString(R.string.open_account_track_name_failed));
                                fragment.showNameError();
                                fragment.showCityError();
                                break;
                            }
                            default : {
                                showGenericErrorPopup(false);
                                break;
                            }
                        }
                    } else if (step == 1 && ocrDetailsStep != null) {
                            // Step 1 with code 100 disables the next button and shows the mismatch
                            // text on it instead of a popup.
                            if (stepCode == 100) {
                                ocrDetailsStep.nextButton.setEnabled(false);
                                ocrDetailsStep.nextButton.setText(
                                        ocrDetailsStep.getString(R.string.open_account_step_ocr_details_button_mismatch_error));
                            } else {
                                showGenericErrorPopup(false);
                            }
                    } else if (step == 15 &&
                            stepCode == 104) {
                        showMandatoryFilesError();
                    } else {
                        showGenericErrorPopup(false);
                    }
                    break;
                }
                case 5: {
                    showNetworkErrorPopup();
                    break;
                }
            }
        }
    }

    /**
     * Handles a failed data response by its result code.
     */
    public final void handleDataResult(BaseOpenAccountResponseData response) {
        // Unlike handleStepResponse, success is not handled: ordinal 0 and any ordinal above 5
        // return silently. Ordinal 5 and a null code fall through to onNetworkError(true), and a
        // null response starts as NETWORK_ERROR.
        ApiResultCode code = ApiResultCode.NETWORK_ERROR;
        if (response != null) {
            code = ViewUtils.getResultCode(response);
        }
        if (code != null) {
            switch (code.ordinal()) {
                case 1: {
                    restartOtpStep();
                    return;
                }
                case 2: {
                    showErrorScreen(response.getError());
                    return;
                }
                case 3: {
                    openMeeting(true, response.getError());
                    return;
                }
                case 4: {
                    showGenericErrorPopup(true);
                    return;
                }
                case 5: {
                    break;
                }
                default: {
                    return;
                }
            }
        }
        onNetworkError(true);
    }

    /**
     * Handles a failed document response by its result code.
     */
    public final void handleDataResult(BaseOpenAccountResponseData response, String documentId) {
        // Routes the same way as the other overload, but a validation failure is logged against
        // the document id and shown as the preview error popup, and network errors call
        // onNetworkError with false.
        ApiResultCode code = ApiResultCode.NETWORK_ERROR;
        if (response != null) {
            code = ViewUtils.getResultCode(response);
        }
        if (code != null) {
            switch (code.ordinal()) {
                case 1: {
                    restartOtpStep();
                    return;
                }
                case 2: {
                    showErrorScreen(response.getError());
                    return;
                }
                case 3: {
                    openMeeting(true, response.getError());
                    return;
                }
                case 4: {
                    AnalyticsTracker.getInstance().sendEvent(getString(R.string.open_account_track_category_confirm_files),
                            getString(R.string.open_account_track_action_message),
                            getString(R.string.open_account_track_display_agreements_failed, documentId),
                            Float.valueOf(0.0f));
                    showPreviewErrorPopup();
                    return;
                }
                case 5: {
                    break;
                }
                default: {
                    return;
                }
            }
        }
        onNetworkError(false);
    }

    /**
     * Handles the open account status response; on an expired session it either restarts the
     * OTP step or shows the generic error, depending on the flag.
     */
    public final void handleDataWithFlag(BaseOpenAccountResponseData response, boolean clearData) {
        // On success, the step the view model holds after the status load is shown. A network code
        // or a null code shows the network popup and then ends the flow with result 56.
        ApiResultCode code = ApiResultCode.NETWORK_ERROR;
        if (response != null) {
            if (response.getError() == null) {
                code = ApiResultCode.SUCCESS;
            } else {
                code = ViewUtils.getResultCode(response);
                response.getError().getText();
            }
        }
        if (code != null) {
            viewModel.getScanStep();
            switch (code.ordinal()) {
                case 0: {
                    showCurrentStep(false);
                    return;
                }
                case 1: {
                    // The session is cleared in both branches. With clearData true (after OTP or a
                    // save), the generic popup is shown and OTP is not started again.
                    clearSession();
                    if (!clearData) {
                        restartOtpStep();
                    } else {
                        showGenericErrorPopup(true);
                    }
                    return;
                }
                case 2: {
                    showErrorScreen(response.getError());
                    return;
                }
                case 3: {
                    openMeeting(true, response.getError());
                    return;
                }
                case 4: {
                    showGenericErrorPopup(true);
                    return;
                }
                case 5: {
                    break;
                }
                default: {
                    return;
                }
            }
        }
        showNetworkErrorPopup();
        finishWithCancel();
    }

    /**
     * Opens the KYC screen for the given block with the customer's branch, account and id.
     */
    public final void openKycStep(String block, String branch, String account, String id) {
        // Runs under request 14, handled in onActivityResult. The block is the string form of 1, 2
        // or 3 from StepResultObserver.
        Intent kycIntent = new Intent(this, OpenAccountKYCActivity.class);
        kycIntent.putExtra("KYC_BLOCK_EXTRA", block);
        kycIntent.putExtra("KYC_BRANCH_EXTRA", branch);
        kycIntent.putExtra("KYC_ACCOUNT_EXTRA", account);
        kycIntent.putExtra("KYC_ID_EXTRA", id);
        startActivityForResult(kycIntent, 14);
    }

    public final void retreatStep(int step) {
        // There is no lower bound: from step 0 this sets -1, which showCurrentStep treats as
        // unknown, and the flow ends with result 56.
        viewModel.setScanStep(step - 1);
        showCurrentStep(true);
    }

    public final void advanceStepIndex(int step) {
        // No upper bound is checked either: from step 16 this reaches 17, the end screen.
        viewModel.setScanStep(step + 1);
        showCurrentStep(false);
    }

    // Observers for the view model's requests.
    private class SetDataObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            BaseOpenAccountResponseData response = (BaseOpenAccountResponseData) o1;
            // On success the menu is rebuilt and the status is reloaded with clearData true, so
            // the next screen comes from handleDataWithFlag. On failure the response goes through
            // handleStepResponse.
            if (response != null && response.getError() == null) {
                setupBubbleMenu();
                showLoading();
                LiveData data = viewModel.loadOpenAccountStatus();
                data.observe(OpenAccountMainActivity.this, new ProcessResultObserver(true));
            } else {
                hideLoading();
                handleStepResponse(response);
            }
        }
    }

    private class IgnoreBooleanObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            // The result is read and dropped.
            Boolean opened = (Boolean) o1;
        }
    }

    private class BaseResponseObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            BaseOpenAccountResponseData response = (BaseOpenAccountResponseData) o1;
            // Used for both the V1 and V2 saves in onStepChanged.
            hideLoading();
            handleStepResponse(response);
        }
    }

    private class TracksObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            OACMSTracksData response = (OACMSTracksData) o1;
            // A response without tracks counts as a network failure. Otherwise the tracks are
            // stored, and the step's data is fetched if the step is still attached.
            if (response == null || response.getTracks() == null) {
                hideLoading();
                onNetworkError(true);
            } else {
                viewModel.setTracks(response);
                if (currentStep != null && currentStep.isAdded()) {
                    LiveData fetch = viewModel.fetchAccountDetails(currentStep.getDataParams());
                    fetch.observe(OpenAccountMainActivity.this, new ResponseDataObserver());
                }
            }
        }
    }

    private class ClubsObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            OACMSClubsData response = (OACMSClubsData) o1;
            // Unlike tracks, only a null response counts as failure here.
            if (response == null) {
                hideLoading();
                onNetworkError(true);
            } else {
                viewModel.setClubs(response);
                if (currentStep != null && currentStep.isAdded()) {
                    LiveData fetch = viewModel.fetchAccountDetails(currentStep.getDataParams());
                    fetch.observe(OpenAccountMainActivity.this, new ResponseDataObserver());
                }
            }
        }
    }

    private class ReloadConfirmObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            Boolean success = (Boolean) o1;
            // Second link of the city chain. On true the spinner stays up while the data fetch
            // runs.
            if (success) {
                LiveData data = viewModel.fetchAccountDetails(currentStep.getDataParams());
                data.observe(OpenAccountMainActivity.this, new ResponseDataObserver());
            } else {
                hideLoading();
                onNetworkError(true);
            }
        }
    }

    private class ResponseDataObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            OpenAccountResponseData response = (OpenAccountResponseData) o1;
            hideLoading();
            if (response != null && response.getError() == null && currentStep != null
                    && currentStep.isAdded()) {
                currentStep.onDataLoaded(response);
            } else {
                handleDataResult(response);
            }
        }
    }

    private class ConfirmStepObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            Boolean success = (Boolean) o1;
            // Branches loaded, so the chain continues with cities and the spinner stays up.
            if (success) {
                submitClubData();
            } else {
                hideLoading();
                onNetworkError(true);
            }
        }
    }

    private class ProcessResultObserver implements Observer {
        /**
         * false only from startOpenAccountFlow; true after the OTP data load and after a
         * successful save.
         */
        private boolean clearData;

        ProcessResultObserver(boolean clear) {
            this.clearData = clear;
        }

        @Override
        public void onChanged(Object o1) {
            BaseOpenAccountResponseData response = (BaseOpenAccountResponseData) o1;
            hideLoading();
            handleDataWithFlag(response, clearData);
        }
    }

    private class GetDataObserver implements Observer {
        @Override
        public void onChanged(Object o1) {
            OpenAccountResponseData response = (OpenAccountResponseData) o1;
            if (response == null || response.getError() != null) {
                hideLoading();
                handleDataResult(response);
                return;
            }
            // returningClient is a Boolean, and null counts as false.
            if (response.getReturningClient() != null && response.getReturningClient()) {
                hideLoading();
                showSummaryStep();
            } else {
                showLoading();
                LiveData data = viewModel.loadOpenAccountStatus();
                data.observe(OpenAccountMainActivity.this, new ProcessResultObserver(true));
            }
        }
    }

    private class DataV2Observer implements Observer {
        private String documentId;

        DataV2Observer(String documentId) {
            this.documentId = documentId;
        }

        @Override
        public void onChanged(Object o1) {
            OpenAccountResponseV2Data response = (OpenAccountResponseV2Data) o1;
            hideLoading();
            // The first item's value becomes the document path. An empty list, a null item or a
            // null value counts as a failure reported against the id.
            String body = null;
            if (response != null) {
                List<OpenAccountResponseV2Data.DataItem> list = response.getData();
                if (list != null && !list.isEmpty()) {
                    OpenAccountResponseV2Data.DataItem item = list.get(0);
                    if (item != null) {
                        body = item.getValue();
                    }
                }
            }
            if (body != null) {
                showDocumentPreviewPopup(ViewUtils.toPdfPath(body));
            } else {
                handleDataResult(response, documentId);
            }
        }
    }

    private class StepResultObserver implements Observer {
        /**
         * 1, 2 and 3 select KYC blocks 1 to 3, requested by steps 6, 11 and 14.
         */
        private int stepType;

        StepResultObserver(int type) {
            stepType = type;
        }

        @Override
        public void onChanged(Object o1) {
            OpenAccountResponseData response = (OpenAccountResponseData) o1;
            hideLoading();
            if (response == null || response.getError() != null) {
                handleDataResult(response);
                return;
            }
            int step = viewModel.getScanStep();
            String token = response.getAccountNumber();
            // The account number is cached in the view model; it appears in the non-production
            // toast and is passed to the KYC screen.
            viewModel.setCachedToken(token);
            String id = response.getTzNumber();
            String branch = response.getBranch();
            String kycBlock = null;
            switch (stepType) {
                case 1: {
                    kycBlock = response.getKyc1();
                    break;
                }
                case 2: {
                    kycBlock = response.getKyc2();
                    break;
                }
                case 3: {
                    kycBlock = response.getKyc3();
                    break;
                }
            }
            // An empty or missing block opens the KYC screen for it; a filled block skips the
            // step. For example, at step 11 an empty kyc2 opens KYC with block "2", while a filled
            // kyc2 moves the flow to step 12.
            if (kycBlock == null || kycBlock.isEmpty()) {
                openKycStep(String.valueOf(stepType), branch, token, id);
            } else {
                viewModel.setScanStep(step + 1);
                showCurrentStep(false);
            }
        }
    }
}
