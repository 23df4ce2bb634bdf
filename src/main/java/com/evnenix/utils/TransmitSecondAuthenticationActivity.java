/*
 * Runs a second authentication journey through the Transmit SDK on top of TransmitLoginActivity.
 * onCreate cancels any running SDK control flow, builds a client context, copies intent extras
 * into fields (journeyId is static, so all instances share it), and then startJourneyPolicy picks
 * a path by journeyId: an anonymous policy after logout, a push approval session, or a named
 * policy whose future gets an AuthResultListener. Once a token is available, validateTransmitToken
 * either sends it to the server, where ValidateCallback ends the activity with a result, or
 * finishes at once with RESULT_OK. The dialog listeners and onBackPressed choose between finishing
 * and cancelling the authenticator by checking whether the repository holds login data.
 */
package com.evnenix.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import api.request.BaseRequest;
import api.request.ValidateTransmitSecondaryTokenRequest;
import app.auth.otp.select.OtpPhoneSelectFragment;
import app.auth.session.TransmitLoginActivity;
import app.authentication.AuthenticationMethodsFragment;
import app.dialog.SimpleDialogFragment;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;
import app.navigation.AuthFinishListener;
import app.navigation.AuthResultListener;
import app.network.result.NetworkResult;
import app.session.AnalyticsTracker;
import app.ui.alert.ButtonsDialog;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.ValidateTransmitTokenData;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.MobileApprovePushRequestPayload;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class TransmitSecondAuthenticationActivity extends TransmitLoginActivity {

    /**
     * Both the upper button and the exit path set result code 2. Without login data they cancel
     * the current authenticator instead of finishing directly; with login data they finish.
     */
    public class ResultCallback implements ButtonsDialog.ButtonsDialogListener {

        @Override
        public void onUpperClicked() {
            setResult(2);
            if (getDataRepository(TransmitSecondAuthenticationActivity.this).getLoginData() == null)
                cancelAuthenticator((AuthenticatorType) null);
            else
                finish();
        }

        @Override
        public void onLowerClicked() {
        }

        @Override
        public void onExitClicked() {
            setResult(2);
            if (getRepositoryForCallback(TransmitSecondAuthenticationActivity.this).getLoginData() == null)
                cancelAuthenticator((AuthenticatorType) null);
            else
                finish();
        }

    }

    /**
     * Closes the activity without setting a result, so the caller receives whatever result was set
     * last, or RESULT_CANCELED if none was set.
     */
    public class FinishCallback implements ButtonsDialog.ButtonsDialogListener {

        @Override
        public void onUpperClicked() {
            finish();
        }

        @Override
        public void onLowerClicked() {
        }

        @Override
        public void onExitClicked() {
            finish();
        }

    }

    /**
     * Success and error both use the "RESULT_VALIDATE_ERROR" key, so the caller must tell them
     * apart by the result code (RESULT_OK or 2), not by the key.
     */
    public class ValidateCallback implements ValidateTransmitSecondaryTokenRequest.ValidateTransmitSecondaryTokenListener {

        public void onTokenValidated(ValidateTransmitTokenData data) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("RESULT_VALIDATE_ERROR", data);
            setResult(RESULT_OK, resultIntent);

            finish();
        }

        public void onError(NetworkResult result) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("RESULT_VALIDATE_ERROR", result);
            setResult(2, resultIntent);


            finish();
        }

    }

    /**
     * The dialog goes over android.R.id.content and onto the back stack. While it is there,
     * onBackPressed finds a fragment in that container and skips all of its own handling.
     */
    public static void showErrorDialog(final String descriptionHtml, FragmentActivity activity, String errorName) {
        SimpleDialogFragment dialogFragment = SimpleDialogFragment.newInstance(errorName, "", descriptionHtml, activity.getString(R.string.dialog_positive_button), SimpleDialogFragment.ButtonAction.BACK);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, dialogFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Tells that no target is left to send the one-time password to; the listener decides what
     * the button does.
     */
    public void showNoOtpTargetsError(ButtonsDialog.ButtonsDialogListener listener) {
        ButtonsDialog popup = ButtonsDialog.newInstance(R.drawable.transmit_notice_icon, false, false, false,
                R.string.transmit_new_general_error, 0, R.string.dialog_positive_button, 0);
        popup.listener = listener;
        // The popup lives in activityMainLayout, and that is the container onBackPressed checks
        // for a ButtonsDialog.
        showFragmentInContainer(R.id.activityMainLayout, "NoOtpTargetsPopUp", popup, true);
    }

    // Goes on with the journey once the prompt shown before it was answered.
    public final void proceedAfterPrompt() {
        // A JSONException is only printed, so the journey just does not start and no error reaches
        // the user.
        try {
            startJourneyPolicy();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void proceedAfterPrompt(TransmitSecondAuthenticationActivity activity) {
        activity.proceedAfterPrompt();
    }

    /**
     * Returns the same dataRepository2 field as getRepositoryForCallback, so the two are
     * interchangeable.
     */
    public static FibiDataRepository getDataRepository(TransmitSecondAuthenticationActivity activity) {
        return activity.dataRepository2;
    }

    public static FibiDataRepository getRepositoryForCallback(TransmitSecondAuthenticationActivity activity) {
        return activity.dataRepository2;
    }

    /**
     * Maps an ordinal back to its enum constant. An ordinal outside the enum's range throws
     * ArrayIndexOutOfBoundsException.
     */
    public static AuthenticationErrorCode toAuthenticationErrorCode(int ordinal) {
        return AuthenticationErrorCode.values()[ordinal];
    }

    // Loads the OTP phone select fragment class together with this activity.
    static {
        OtpPhoneSelectFragment.class.getCanonicalName();
    }

    /**
     * Only "TransmitAuthFull" makes validateTransmitToken check the token with the server.
     */
    public String screenType;

    /**
     * Holds the future from invokePolicy or invokeAnonymousPolicy. The MobileApprove path never
     * stores its future here.
     */
    public PromiseFuture<AuthenticationResult, AuthenticationError> pendingFuture2;

    public String msId;
    /**
     * Read from the "IS_FIBI_GUARD" extra; it is sent as a string only in "solmeVanUpdate"
     * journeys.
     */
    public int isSolmeVan;

    public String userName;

    /**
     * Static, so each onCreate overwrites the value seen by every instance, including the one
     * onBackPressed reads.
     */
    public static String journeyId;
    /**
     * Sent to the server as "IN-TIME-STAMP" when the token is validated.
     */
    public String timeStamp;

    /**
     * Skips the listener when the SDK returned no future, for example when the logout callback has
     * not run yet.
     */
    public final void addFutureListener() {
        if (pendingFuture2 != null) {
            pendingFuture2.addListener(new AuthResultListener(this));
        }
    }

    /**
     * Checks only fragmentLayout, so an AuthenticationMethodsFragment in another container does
     * not count.
     */
    public final boolean isAuthFragmentShown() {
        Fragment current = getSupportFragmentManager().findFragmentById(com.evnenix.R.id.fragmentLayout);
        if (current instanceof AuthenticationMethodsFragment)
            return true;
        return false;
    }

    public static JSONObject getPendingJson(TransmitSecondAuthenticationActivity activity) {
        return activity.optionsJson;
    }

    /**
     * The full screen type sends the token and timestamp in a server request whose
     * ValidateCallback finishes the activity. Every other screen type, null included, finishes at
     * once with RESULT_OK.
     */
    public static void validateTransmitToken(TransmitSecondAuthenticationActivity activity, String token) {
        if ("TransmitAuthFull".equals(activity.screenType)) {
            RequestQueue session = ((FibiApplication) activity.getApplication()).getSession();
            BaseRequest<ValidateTransmitTokenData> request = new ValidateTransmitSecondaryTokenRequest(activity.new ValidateCallback());
            RequestParams params = request.getParams();
            params.values.put("IN-TIME-STAMP", activity.timeStamp);
            params.values.put("token", token);
            session.enqueue(request);
        } else {
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }

    /**
     * super is never called, so back never reaches the default handling. When a fragment sits in
     * android.R.id.content, such as an error dialog, pressing back does nothing at all.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {

            // A null journeyId is switched as an empty string, so it takes the default path.
            switch (journeyId == null ? "" : journeyId) {
                case "solmeVanAddDevice":
                case "SolmeVanOTP":
                case "SolmeVanGetRegDevices":
                case "solmeVanUpdate":
                    // In these SolmeVan journeys, back closes the activity when the popup or the
                    // authentication methods screen is showing; otherwise it acts like the
                    // header's left button.
                    if (getSupportFragmentManager().findFragmentById(R.id.activityMainLayout) instanceof ButtonsDialog) {
                        finish();
                    } else if (isAuthFragmentShown())
                        finish();
                    else fibiHeader.clickLeftImage();
                    break;

                default:
                    if (isAuthFragmentShown()) {
                        // A popup over the authentication methods screen is popped and the
                        // fingerprint prompt cancelled, leaving the methods screen in place.
                        if (getSupportFragmentManager().findFragmentById(R.id.activityMainLayout) instanceof ButtonsDialog) {
                            getSupportFragmentManager().popBackStack();
                            cancelFingerprintPrompt();
                        } else {
                            if (dataRepository2.getLoginData() != null)
                                finish();
                            else cancelAuthenticator((AuthenticatorType) null);
                        }
                    } else {
                        fibiHeader.clickLeftImage();
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancels any flow still running in the SDK so it cannot clash with the journey this
        // activity starts.
        TransmitSDK.getInstance().cancelCurrentRunningControlFlow();
        clientContext = DefaultUIHandler.createClientContextForPresentingActivity(this);
        isSolmeVan = getIntent().getExtras().getInt("IS_FIBI_GUARD");
        journeyId = getIntent().getExtras().getString("JORNEY_ID");
        msId = getIntent().getExtras().getString("MS_ID");
        userName = getIntent().getStringExtra("USER_NAME");
        // The same extra fills both this class's userName and the inherited username field.
        username = getIntent().getStringExtra("USER_NAME");
        timeStamp = getIntent().getStringExtra("TIME_STAMP");
        screenType = getIntent().getStringExtra("SCREEN_TYPE");

        // Without a journey id, no policy is started and the activity only shows its layout.
        if (journeyId != null)
            try {
                startJourneyPolicy();
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public void startJourneyPolicy() throws JSONException {
        fibiHeader.setProgressBarVisibility(false);
        JSONObject input = new JSONObject();

        // The flag goes into the policy input as a string, such as "1" for 1.
        if (journeyId.equals("solmeVanUpdate"))
            input.accumulate("isfibiGuard", Integer.toString(isSolmeVan));
        if (journeyId.equals("forgetuser_ano")) {
            input.accumulate("mqId", msId);
            // The anonymous policy runs only after logout completes, and addFutureListener
            // attaches the result listener to its future.
            logoutThen(() -> {
                pendingFuture2 = TransmitSDK.getInstance().invokeAnonymousPolicy("forgetuser_ano", input, clientContext);
                addFutureListener();
            });
        } else if(journeyId.equals("MobileApprove")) {
            // The user name goes into the client context. This path's future gets an
            // AuthFinishListener and is not stored in pendingFuture2.
            clientContext.put("USER_NAME", userName);
            MobileApprovePushRequestPayload payload = MobileApprovePushRequestPayload
                    .createWithUserId(userName);
            String actionLabel = getString(R.string.piwik_mobile_approve_open_notification, userName, payload);
            AnalyticsTracker.getInstance().sendEvent(
                    "MobileApprove",
                    "Push", actionLabel, 0f);


            TransmitSDK.getInstance()
                    .startApprovalsSessionForPushedRequest(payload, clientContext)
                    .addListener(new AuthFinishListener(this));

        } else{
            pendingFuture2 = TransmitSDK.getInstance().invokePolicy(journeyId, input, clientContext);
            if (pendingFuture2 != null)
                pendingFuture2.addListener(new AuthResultListener(this));
        }
    }
}
