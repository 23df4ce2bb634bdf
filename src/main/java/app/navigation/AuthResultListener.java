/*
 * Handles the outcome of a second-authentication request for TransmitSecondAuthenticationActivity.
 * On success it stores the token in the application session, then validates it, returns data to
 * the caller or just finishes, depending on the static journeyId. On rejection it maps the error
 * code to a recovery action or to a message, and the message decides how result code 2 is
 * reported.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.fibi_guard.SolmeVanRegDevicesData;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.google.gson.Gson;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.util.ObservableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResultListener implements ObservableFuture.Listener<AuthenticationResult, AuthenticationError> {

    public final TransmitSecondAuthenticationActivity activity;

    public AuthResultListener(TransmitSecondAuthenticationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReject(AuthenticationError reason) {
        // Runs first on every rejection, since the request is over whichever branch follows.
        activity.fibiHeader.setProgressBarVisibility(false);

        String errorMessage;
        // cases are ordinals of AuthenticationErrorCode
        switch (AuthenticationErrorCode.valueOf(String.valueOf(reason.getErrorCode())).ordinal()) {
            case 1:
                try {
                    // Only when wrong_inputs_left in additional_data is 0 does it reopen the
                    // authenticator chooser; otherwise, or if the JSON lookup fails, the message
                    // stays empty.
                    JSONObject data = (JSONObject) reason.getData().get("additional_data");
                    Integer wrongInputsLeft = (Integer) data.get("wrong_inputs_left");
                    if (wrongInputsLeft == 0) {
                        activity.showChooseAuthenticatorsPopUp(null);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                errorMessage = "";
                break;


            case 2:
                //in case there are more than 1 plugins, we will try to open pop up with another plugin.
                if (activity.authenticationOptions.size() > 1) {
                    activity.showChooseAuthenticatorsPopUp(null);
                    return;
                }
                errorMessage = activity.getString(R.string.transmit_new_all_authenticators_locked_error);
                break;

            case 3:
                errorMessage = activity.getString(R.string.transmit_new_all_authenticators_locked_error);
                break;
            case 7:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            case 12:
                activity.showNeedLoginError();
                return;
            case 16: {
                // Only this exact SDK message opens the no-OTP-targets dialog; any other message
                // falls back to an empty one.
                if (reason.getMessage() != null && reason.getMessage().equals("No targets available for OTP.")) {
                    activity.showNoOtpTargetsError(activity.new ResultCallback());
                    return;
                }
                errorMessage = "";
                break;
            }



            case 6:
            case 14:
            case 20:
            case 21:
                errorMessage = "";
                break;
            default:
                errorMessage = activity.getString(R.string.transmit_new_general_error);
                break;
        }

        // For forgetuser_ano every rejection skips the dialogs and finishes with result 2.
        // Example: journey MoneyTransfer in the default case gets the general error text, so the
        // dialog is shown and the activity is not finished here.
        if (!TransmitSecondAuthenticationActivity.journeyId.equals("forgetuser_ano")) {
            if (TransmitSecondAuthenticationActivity.journeyId.equals("LoginSolmeVan")) {
                // LoginSolmeVan sets result 2 but returns without finishing the activity.
                activity.setResult(2);//send result to activity/fragment
                return;
            }

            if (!TextUtils.isEmpty(errorMessage)) {
                activity.setResult(2);
                //show the error to the user
                activity.showFinishMessage(errorMessage, "DIALOG_TAG_TRANSMIT_ERROR");
                return;
            }
        }
        activity.setResult(2);
        activity.finish();
    }

    @Override
    public void onComplete(AuthenticationResult completeValue) {
        // Saved before any journey branch runs, so every journey, MobileApprove included, updates
        // the session token.
        FibiApplication.instance.getSession().token = completeValue.getToken();

        Intent intent = new Intent();
        // Journeys listed down to MultiSignatures_MoneyTransfer share one branch that hands the
        // token to validateTransmitToken without finishing here.
        switch (TransmitSecondAuthenticationActivity.journeyId) {
            case "P2p.hvr":
            case "BakashatHalvaa":
            case "DalraDex":
            case "FibiWise":
            case "CreditCardActivation":
            case "MoneyTransfer":
            case "Levent":
            case "UPdateProfile":
            case "WhiteCard":

            case "MultiSignatures_MoneyTransfer":
                TransmitSecondAuthenticationActivity.validateTransmitToken(activity, completeValue.getToken());
                break;
            case "SelvaFen":
            case "forgetuser_ano":
                intent.putExtra("EXTRA_UPDATE_DETAILS_TOKEN", completeValue.getToken());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;

            case "SolmeVanGetRegDevices":
                // Parses the pending JSON with Gson into SolmeVanRegDevicesData and passes it as a
                // Parcelable extra.
                intent.putExtra("EXTRA_FIBI_GUARD_DATA", (Parcelable) new Gson().fromJson(TransmitSecondAuthenticationActivity.getPendingJson(activity).toString(), SolmeVanRegDevicesData.class));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                break;

            // MobileApprove sets no result and leaves the activity open.
            case "MobileApprove":
                break;
            default:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}
