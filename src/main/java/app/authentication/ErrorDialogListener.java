/*
 * Handles failures of an SDK future by error kind: one kind is ignored, one reloads the activity's
 * authenticators, and any other shows a general error message under a fixed dialog tag; success
 * does nothing.
 */
package app.authentication;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.util.ObservableFuture;

public class ErrorDialogListener implements ObservableFuture.Listener {

    public final FibiAuthenticationMethodsActivity activity;

    public ErrorDialogListener(FibiAuthenticationMethodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object _value) {
    }

    @Override
    public void onReject(Object _error) {

        AuthenticationError error = (AuthenticationError) _error;
        // Round-trips the code through its string form; valueOf throws IllegalArgumentException if
        // that string is not a constant name. Cases compare ordinals, so they follow the enum's
        // declaration order.
        AuthenticationErrorCode errorCode = AuthenticationErrorCode.valueOf(String.valueOf(error.getErrorCode()));

        switch (errorCode.ordinal()) {
            case 6:
                break;
            case 12:
                FibiAuthenticationMethodsActivity.refreshAuthenticators(activity);
                break;
            default:
                activity.showFinishMessage(activity.getString(R.string.transmit_new_general_error), "DIALOG_TAG_TRANSMIT_ERROR");
                break;
        }

    }


}
