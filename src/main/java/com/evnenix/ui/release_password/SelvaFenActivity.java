/*
 * Runs a staged flow in one activity by swapping step fragments in the middle frame and moving a
 * progress image forward at each step. It starts with the personal-details fragment. Each step's
 * parameters go out through sendRequest, which serializes them to JSON and queues them on the
 * application's session. A listener then branches on the response code to show the next fragment.
 * The SMS branch first launches TransmitSecondAuthenticationActivity with request code 1,
 * validates the returned token, and only then resends the stored parameters. The fields
 * parameters, pendingParameters, awaitingUnlock and authErrorCode carry state between these
 * asynchronous calls.
 */
package com.evnenix.ui.release_password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.release.password.SelvaFenBlockedFragment;
import app.release.password.SelvaFenErrorRunnable;
import app.release.password.SelvaFenPersonalDetailFragment;
import app.release.password.SelvaFenQuestionsFragment;
import app.release.password.SelvaFenSmsFragment;
import app.release.password.SelvaFenTempPasswordFragment;
import app.release.password.SetErrorMessageRunnable;
import app.release.password.ShowTransmitErrorDialogRunnable;
import app.release.password.SetImageResourceRunnable;
import app.release.password.ShowErrorScreenRunnable;
import app.release.password.ProgressBarVisibilityRunnable;

import app.databinding.BaseFibiActivity;
import com.evnenix.FibiApplication;
import com.evnenix.R;
import app.network.JsonRequestBody;
import api.request.BaseRequest;
import api.request.SelvaFenRequest;
import api.request.ValidateTransmitPrimaryTokenRequest;
import app.network.result.NetworkResult;
import com.evnenix.data.SelvaFenData;
import com.evnenix.data.SelvaFenParameters;
import com.evnenix.data.ValidateTransmitTokenData;
import app.dialog.SimpleDialogFragment;
import app.selvafen.dialogs.BranchNumberInfoDialog;
import app.selvafen.dialogs.MoreInfoDialog;
import app.selvafen.dialogs.UserCodeInfoDialog;
import app.selvafen.dialogs.UserIdInfoDialog;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.google.gson.Gson;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;
import com.ts.mobile.sdk.AuthenticationErrorCode;

/**
 * Implements each step fragment's callback interface and the simple-dialog callback, so every
 * fragment and popup reports back to this activity, which then decides the next request or screen.
 */
public class SelvaFenActivity extends BaseFibiActivity
    implements SelvaFenPersonalDetailFragment.SelvaFenPersonalDetailCallback,
        SelvaFenTempPasswordFragment.TempPasswordListener,
        SelvaFenQuestionsFragment.PasswordReleaseListener,
        SelvaFenBlockedFragment.BlockedCallback,
        SelvaFenSmsFragment.SelvaFenSmsCallback,
        SimpleDialogFragment.DialogCallback {

    /**
     * Assigned in onCreate; sendRequest reads the session queue from it, so no request may be sent
     * before onCreate has run.
     */
    public FibiApplication application;

    /**
     * The response listeners dereference these step fragments directly, so a listener may only
     * fire after the matching show method has created its fragment.
     */
    public SelvaFenPersonalDetailFragment startFragment;
    public SelvaFenQuestionsFragment stageFragment;
    public SelvaFenTempPasswordFragment dataFragment;
    public SelvaFenSmsFragment choosePhoneFragment;

    public ImageView progressImage;
    /**
     * Stored by onContinueWithSms and read again after the second-authentication result, by
     * TokenValidationCallback and by retryAfterLock.
     */
    public SelvaFenParameters parameters;
    /**
     * Holds the parameters between the "continue without code" popup being shown and the user
     * confirming it in onDialogResult.
     */
    public SelvaFenParameters pendingParameters;
    /**
     * retryAfterLock resends only when this flag is set and authErrorCode is
     * AllAuthenticatorsLocked.
     */
    public boolean awaitingUnlock;
    public AuthenticationErrorCode authErrorCode;

    /**
     * Argument key under which each step fragment receives the response data that produced it.
     */
    private static final String RELEASE_PASSWORD_DATA = "selvaFenData";
    /**
     * Dialog key that onDialogResult treats as the second-authentication error popup.
     */
    private static final String TRANSMIT_ERROR_DIALOG_KEY = "transmit_error_dialog_key";

    private static final String AREYOUSUREPOPUP = "areYouSurePopup";

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * Handles the reply to the personal-details request. TAKIN opens the questions step and
     * advances the progress image to the second stage. OK changes nothing. NOT_OK turns the
     * service message id and text into a NetworkResult for the details fragment. BLOCK opens the
     * blocked screen. Every branch ends by hiding the progress indicator.
     */
    private class StageCallback implements SelvaFenRequest.SelvaFenListener {

        @Override
        public void onSuccess(SelvaFenData data) {
            switch (data.getKodShichrur()) {
                case TAKIN:
                    // The listener is assigned after the fragment is created and its transaction
                    // is committed; commit runs asynchronously, so the field is set before the
                    // fragment can call back.
                    showStageFragment(data);
                    // Set stageFragment result listener
                    stageFragment.resultListener = SelvaFenActivity.this;
                    // Update progress bar
                    setProgressDrawable(R.drawable.password_renewal_progress_bar_2);
                    break;
                case OK:
                    break;
                case NOT_OK:
                    // Copies the service message id and text into the result so the details
                    // fragment can show the server's own wording.
                    NetworkResult result = new NetworkResult(data);
                    result.errorCode = data.getServiceMessage().getId();
                    result.setMessage(data.getServiceMessage().getValue());
                    startFragment.onRequestFailed(result);
                    break;
                case BLOCK:
                    showErrorFragment();
                    break;
            }
            setProgressBarVisibile(false);
        }

        @Override
        public void onError(NetworkResult result) {
            // A result flagged as success is handed to the details fragment to show inline; any
            // other result goes to the activity-wide error screen.
            if (result.isSuccess()) {
                startFragment.onRequestFailed(result);
            } else {
                SelvaFenActivity.this.setErrorMessage(result);
            }
            setProgressBarVisibile(false);
        }
    }

    /**
     * Handles the reply to the next-stage request. The stage code in the hidden fields decides
     * between the phone-chooser step and another questions step. An OK reply advances to the
     * temporary-password step only when the stage code equals TEMP_PASSWORD_STAGE; any other OK
     * reply leaves the screen unchanged.
     */
    private class StartStageCallback implements SelvaFenRequest.SelvaFenListener {

        @Override
        public void onSuccess(SelvaFenData data) {
            String stageCode = data.getHiddenFields().getShlvibud();
            switch (data.getKodShichrur()) {
                case TAKIN:
                    if (SelvaFenData.eShlavIbud.CHOOSE_PHONE_STAGE.getCode().equals(stageCode)) {
                        showChoosePhoneFragment(data);
                        // set choosePhoneFragment callback
                        choosePhoneFragment.callback = SelvaFenActivity.this;
                    } else {
                        showStageFragment(data);
                        // Set stageFragment result listener
                        stageFragment.resultListener = SelvaFenActivity.this;
                    }
                    break;
                case OK:
                    if (SelvaFenData.eShlavIbud.TEMP_PASSWORD_STAGE.getCode().equals(stageCode)) {
                        handleData(data);
                    }
                    break;
                case NOT_OK:
                    NetworkResult result = new NetworkResult(data);
                    result.errorCode = data.getServiceMessage().getId();
                    result.setMessage(data.getServiceMessage().getValue());
                    // Errors at this point are reported through the questions fragment, so this
                    // path expects stageFragment to exist already.
                    stageFragment.setDialogListener(result);
                    break;
                case BLOCK:
                    showErrorFragment();
                    break;
            }
            setProgressBarVisibile(false);
        }

        @Override
        public void onError(NetworkResult result) {
            if (result.isSuccess()) {
                stageFragment.setDialogListener(result);
            } else {
                SelvaFenActivity.this.setErrorMessage(result);
            }
            setProgressBarVisibile(false);
        }
    }

    /**
     * Every successful reply opens the temporary-password step, whatever its code. Used after
     * token validation, after the without-code confirmation and by retryAfterLock.
     */
    private class ParametersCallback implements SelvaFenRequest.SelvaFenListener {

        @Override
        public void onSuccess(SelvaFenData data) {
            handleData(data);
            setProgressBarVisibile(false);
        }

        @Override
        public void onError(NetworkResult result) {
            if (result.isSuccess()) {
                SelvaFenSmsFragment fragment = choosePhoneFragment;
                // getActivity is null while the fragment is detached, so the error is posted only
                // when the SMS fragment is still added; otherwise only the progress indicator is
                // hidden.
                if (fragment.isAdded()) {
                    SelvaFenSmsFragment.class.getSimpleName();
                    String message = "onRequestFailed. Code: " + result.errorCode + " description: " + result.message;
                    fragment.getActivity().runOnUiThread(new SelvaFenErrorRunnable(fragment, result));
                }
            } else {
                setErrorMessage(result);
            }
            setProgressBarVisibile(false);
        }
    }

    /**
     * Receives the token-validation reply. A valid token resends the stored parameters to fetch
     * the temporary password. An invalid one hides progress and shows the validation error text.
     */
    public class TokenValidationCallback implements ValidateTransmitPrimaryTokenRequest.ValidateTransmitPrimaryTokenListener {
        public final SelvaFenActivity activity = SelvaFenActivity.this;
        public void onTokenValidated(ValidateTransmitTokenData data) {
            if (data.isTransmitTokenValid()) {
                sendRequest(parameters, new ParametersCallback());
            } else {
                setProgressBarVisibile(false);
                showErrorSafely(new NetworkResult(getString(R.string.transmit_second_authentication_validation_error)));
            }
        }
    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("/SelvaFen", getString(R.string.release_password_title));
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    /**
     * The layout must be set before the findViewById calls, and application is assigned before the
     * first fragment can trigger a request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.release_password_activity);
        application = (FibiApplication) getApplication();
        showPersonalDetailsFragment();
        findViewById(R.id.backButton).setOnClickListener(new BackClickListener());
        progressImage = (ImageView) findViewById(R.id.PasswordReleaseProgressImage);
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first and pops a help dialog or finishes; a pending unlock
        // retry is then attempted.
        super.onBackPressed();

        if (awaitingUnlock) {
            retryAfterLock();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 1, the one onContinueWithSms uses, belongs to this flow; other request codes
        // are ignored.
        if (requestCode == 1) {
            if (data != null) {
                data.getParcelableExtra("RESULT_VALIDATE_ERROR");
            }
            switch (resultCode) {
                // A successful return must carry the token extra. It is sent together with the
                // account, branch, user code, user id and timestamp from the parameters stored
                // before the launch, so those parameters must still be set.
                case Activity.RESULT_OK:
                    FibiApplication app = (FibiApplication) getApplication();
                    RequestQueue queue = app.getSession();

                    String token = data.getExtras().getString("EXTRA_UPDATE_DETAILS_TOKEN");
                    BaseRequest<ValidateTransmitTokenData> request;

                    request = new ValidateTransmitPrimaryTokenRequest(new TokenValidationCallback());

                    String accountNumber = this.parameters.getAccountNumber();
                    String branchNumber = this.parameters.getBranchNumber();
                    String userCode = this.parameters.getUserCode();
                    String timeStamp = this.parameters.getTimeStamp();
                    String userId = this.parameters.getUserId();

                    RequestParams params = request.getParams();
                    // The request keys are passed exactly as the service expects them.
                    params.values.put("MCH", accountNumber);
                    params.values.put("SNIF", branchNumber);
                    params.values.put("USERNAME", userCode);
                    params.values.put("MISPAR-ZIHUY", userId);
                    params.values.put("token", token);
                    params.values.put("IN-TIME-STAMP", timeStamp);
                    queue.enqueue(request);

                    break;
                // Result code 2 carries an integer ERROR_CODE, 0 when absent. It is converted and
                // stored so that onDialogResult can tell whether every authenticator is locked
                // before the error popup is shown.
                case 2:
                    authErrorCode = TransmitSecondAuthenticationActivity.toAuthenticationErrorCode(data.getIntExtra("ERROR_CODE", 0));
                    setProgressBarVisibile(false);
                    runOnUIThreadSafe(new ShowTransmitErrorDialogRunnable(this));
                    break;
                // Any other result code, such as a cancelled screen, only hides the progress
                // indicator.
                default:
                    setProgressBarVisibile(false);
                    break;
            }
        }
    }

    public static void showErrorFor(SelvaFenActivity activity, NetworkResult result) {
        activity.showErrorSafely(result);
    }

    /**
     * Posts through runOnUIThreadSafe, so it may be called from network callback threads.
     */
    public final void showErrorSafely(final NetworkResult result) {
        runOnUIThreadSafe(new SetErrorMessageRunnable(this, result));
    }

    /**
     * Committed without a back-stack entry, so back from this first step leaves the activity
     * rather than returning to an empty frame.
     */
    private void showPersonalDetailsFragment() {
        startFragment = new SelvaFenPersonalDetailFragment();
        startFragment.callback = this;
        showFragment(startFragment, false, R.id.midFragmentFrame);
    }

    /**
     * Each call builds a new questions fragment that replaces the current step; the caller sets
     * its result listener afterwards.
     */
    private void showStageFragment(SelvaFenData data) {
        stageFragment = new SelvaFenQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RELEASE_PASSWORD_DATA, data);
        stageFragment.setArguments(bundle);

        showFragment(stageFragment, false, R.id.midFragmentFrame);
    }

    /**
     * Moves the progress image to the third stage together with the temporary-password screen.
     */
    public final void showDataFragment(SelvaFenData data) {
        SelvaFenTempPasswordFragment fragment = new SelvaFenTempPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RELEASE_PASSWORD_DATA, data);
        fragment.setArguments(bundle);
        dataFragment = fragment;
        showFragment(dataFragment, false, R.id.midFragmentFrame);
        dataFragment.listener = this;
        setProgressDrawable(R.drawable.password_renewal_progress_bar_3);
    }

    private void showChoosePhoneFragment(SelvaFenData data) {
        choosePhoneFragment = new SelvaFenSmsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RELEASE_PASSWORD_DATA, data);
        choosePhoneFragment.setArguments(bundle);

        showFragment(choosePhoneFragment, false, R.id.midFragmentFrame);
    }

    /**
     * Replaces the current step with the blocked screen and switches the progress image to its
     * error state.
     */
    public void showErrorFragment() {
        SelvaFenBlockedFragment errorFragment = new SelvaFenBlockedFragment();
        this.showFragment(errorFragment, false, R.id.midFragmentFrame);
        errorFragment.callback = this;
        setProgressDrawable(R.drawable.password_renewal_progress_bar_error );
    }

    /**
     * Marks the details fragment as needing a refresh before refreshing it, so the flag is set by
     * the time refresh runs.
     */
    public void resetStartFragment() {
        SelvaFenPersonalDetailFragment fragment = this.startFragment;
        fragment.refreshPending = true;
        fragment.refresh(true);
    }

    @Override
    public void onPasswordParametersReady(SelvaFenParameters parameters) {
        // The reply is routed by StartStageCallback, which may open the phone chooser, another
        // questions step or the temporary-password step.
        sendRequest(parameters, new StartStageCallback());
    }

    @Override
    public void onReleaseParametersReady(SelvaFenParameters parameters) {
        // Ends the flow here without sending the parameters.
        finish();
    }

    @Override
    public void onUserIdHelpClicked() {
        FragmentManager fm = getSupportFragmentManager();
        // The dialog opens only while the back stack is empty, so repeated taps cannot stack
        // several help overlays. It receives a screenshot string, and the keyboard is hidden
        // first. It is added to the back stack so that back closes it.
        if (fm.getBackStackEntryCount() == 0) {
            String screenBM = ViewUtils.captureToString(this);
            UserIdInfoDialog userIdDialog = new UserIdInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("bitmap", screenBM);
            userIdDialog.setArguments(bundle);
            ViewUtils.hideKeyboard(this, progressImage);
            showFragment(userIdDialog, true, R.id.mainFrame);
        }
    }

    @Override
    public void onUserCodeHelpClicked() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            String screenBM = ViewUtils.captureToString(this);
            UserCodeInfoDialog userCodeDialog = new UserCodeInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("bitmap", screenBM);
            userCodeDialog.setArguments(bundle);
            ViewUtils.hideKeyboard(this, progressImage);
            showFragment(userCodeDialog, true, R.id.mainFrame);
        }
    }

    @Override
    public void onBranchInfoClicked() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            String screenBM = ViewUtils.captureToString(this);
            BranchNumberInfoDialog branchNumberDialog = new BranchNumberInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("bitmap", screenBM);
            branchNumberDialog.setArguments(bundle);
            ViewUtils.hideKeyboard(this, progressImage);
            this.showFragment(branchNumberDialog, true, R.id.mainFrame);
        }
    }

    /**
     * Chooses help text from the message indicator. Values 0, 1, 3 and 4 have their own strings,
     * and any other number uses the default string. For example "3" gives more_info_3, a newline,
     * then the fixed addition text. The dialog opens over mainFrame with a screenshot of the
     * current screen.
     */
    @Override
    public void onReleaseDataReady(SelvaFenData data) {
        String content = null;
        if (data != null) {
            String errorKey = data.getMsgInd();
            if (errorKey != null && errorKey.length() > 0) {
                switch (Integer.parseInt(errorKey)) {
                    case 0:
                        content = getString(R.string.release_password_more_info_0);
                        break;
                    case 1:
                        content = getString(R.string.release_password_more_info_1);
                        break;
                    case 3:
                        content = getString(R.string.release_password_more_info_3);
                        break;
                    case 4:
                        content = getString(R.string.release_password_more_info_4);
                        break;
                    default:
                        content = getString(R.string.release_password_more_info_default);
                }
            }
        }
        String additionInfo = getString(R.string.release_password_more_info_addition);
        String completeString = (new StringBuilder()).append(content).append("\n").append(additionInfo).toString();
        String screenBM = ViewUtils.captureToString(this);
        MoreInfoDialog moreInfoDialog = new MoreInfoDialog();
        Bundle b = new Bundle();
        b.putString("bitmap", screenBM);
        b.putString("TEXT_KEY", completeString);
        moreInfoDialog.setArguments(b);
        ViewUtils.hideKeyboard(this, progressImage);
        this.showFragment(moreInfoDialog, true, R.id.mainFrame);
    }

    private void handleData(SelvaFenData data) {
        showDataFragment(data);
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    /**
     * Sends the personal details; StageCallback routes the reply.
     */
    @Override
    public void onContinue(SelvaFenParameters parameters) {
        sendRequest(parameters, new StageCallback());
    }

    /**
     * The progress indicator stays visible until onActivityResult or a later listener hides it.
     * The parameters are kept so that the token-validation request and the resend can reuse them.
     */
    @Override
    public void onContinueWithSms(SelvaFenParameters parameters) {
        setProgressBarVisibile(true);
        this.parameters = parameters;

        Intent intent = new Intent(this, TransmitSecondAuthenticationActivity.class);
        intent.putExtra("JORNEY_ID", "SelvaFen");
        startActivityForResult(intent, 1);
    }

    /**
     * Gson writes the parameters as JSON, and String.getBytes stores them as the request body
     * using the platform default charset. The progress indicator is shown after enqueueing; every
     * listener used here hides it again when the reply arrives.
     */
    public final void sendRequest(SelvaFenParameters parameters, SelvaFenRequest.SelvaFenListener callback) {
        RequestQueue queue = application.getSession();

        BaseRequest<SelvaFenData> request = new SelvaFenRequest(callback);
        Gson gson = new Gson();
        String json = gson.toJson(parameters);
        JsonRequestBody body = (JsonRequestBody) request.getParams();
        body.values.put("","");
        body.body = json.getBytes();
        queue.enqueue(request);

        setProgressBarVisibile(true);
    }

    /**
     * Hides the keyboard, then replaces whatever occupies the container. The fragment's simple
     * class name serves both as its tag and, when requested, as its back-stack entry name.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack, int containerId) {
        ViewUtils.hideKeyboard(this, findViewById(android.R.id.content));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    /**
     * Confirmation popup keyed AREYOUSUREPOPUP and added to the back stack over mainLayout;
     * confirming it sends pendingParameters in onDialogResult.
     */
    @Override
    public void onContinueWithoutCode(SelvaFenParameters parameters) {
        this.pendingParameters = parameters;
        showFragment(SimpleDialogFragment.newInstance(
                AREYOUSUREPOPUP,
                getString(R.string.release_password_continue_without_cod),
                getString(R.string.release_password_continue_without_code_warning),
                getString(R.string.dialog_positive_button),
                SimpleDialogFragment.ButtonAction.BACK, SimpleDialogFragment.DialogFormat.HELP), true, R.id.mainLayout);
    }

    @Override
    public void onDialogResult(String key) {
        // The confirmation key resends the held parameters. The transmit-error key retries only
        // when the stored error says every authenticator is locked; other keys do nothing.
        if (AREYOUSUREPOPUP.equals(key)) {
            // send request
            sendRequest(pendingParameters, new ParametersCallback());
        } else if (TRANSMIT_ERROR_DIALOG_KEY.equals(key)) {
            if (this.authErrorCode == AuthenticationErrorCode.AllAuthenticatorsLocked) {
                retryAfterLock();
            }
        }
    }

    /**
     * These helpers post their work to the UI thread, so the network listeners may call them from
     * any thread.
     */
    public final void setProgressDrawable(final int drawableID) {
        runOnUiThread(new SetImageResourceRunnable(this, drawableID));
    }

    public void setErrorMessage(NetworkResult result) {
        runOnUiThread(new ShowErrorScreenRunnable(this, result));
    }

    public void setProgressBarVisibile(boolean b) {
        runOnUiThread(new ProgressBarVisibilityRunnable(this, b));
    }

    /**
     * Clears the flag before resending, so a later back press or dialog result cannot send a
     * second request. The stored parameters get the maslul indicator "0" and go out again through
     * ParametersCallback.
     */
    public void retryAfterLock() {
        if (this.awaitingUnlock && this.authErrorCode == AuthenticationErrorCode.AllAuthenticatorsLocked) {
            this.awaitingUnlock = false;
            this.parameters.setMaslulInd("0");
            sendRequest(this.parameters, new ParametersCallback());
        }
    }
}
