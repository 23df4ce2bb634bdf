/*
 * Reports the outcome of a mobile approve authentication. Both outcomes first send a
 * "NewLogin"/"Login" analytics event whose category is a string resource formatted with the
 * session's user name. On success, an error dialog is popped if one is showing and a positive
 * result is shown; on failure, the error code decides what happens.
 */
package app.auth.session;

import app.session.AnalyticsTracker;

import app.ui.alert.ButtonsDialog;

import com.evnenix.R;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.util.ObservableFuture;

public class MobileApproveResultListener implements ObservableFuture.Listener {
    public final ApprovalSession.ApprovalPopupListener callback;
    public MobileApproveResultListener(final ApprovalSession.ApprovalPopupListener callback) {
        this.callback = callback;
    }
    @Override
    public void onComplete(final Object result) {
        final AuthenticationResult authenticationResult
                = (AuthenticationResult) result;

        final String category = ApprovalSession.getActivity(callback.session).getString(R.string.piwik_mobile_approve_authentication_success, ApprovalSession.getUserName(callback.session));

        AnalyticsTracker.getInstance().sendEvent("NewLogin", "Login", category, 0.0f);

        //if error(wrong)Popup is showing then dismiss it.
        if (ApprovalSession.getActivity(callback.session).getSupportFragmentManager().findFragmentByTag(
                ButtonsDialog.class.getCanonicalName()
        ) != null) {
            ApprovalSession.getActivity(callback.session).getSupportFragmentManager().popBackStack();
        }
        callback.showApprovalResult(true);
    }

    @Override
    public void onReject(final Object error) {
        final AuthenticationError authenticationError
                = (AuthenticationError) error;

        final String category = ApprovalSession.getActivity(callback.session).getString(R.string.piwik_mobile_approve_authentication_fail, ApprovalSession.getUserName(callback.session));

        AnalyticsTracker.getInstance().sendEvent("NewLogin", "Login", category, 0.0f);

        // Error codes with ordinal 1 or 14 open the decline popup instead of a result, so these
        // cases depend on the declaration order of the SDK's error code enum; every other code
        // shows a negative result.
        switch (authenticationError.getErrorCode().ordinal()) {
            case 1:
            case 14:
                ApprovalSession.showDeclinePopupFrom(callback.session);
                break;
            default:
                callback.showApprovalResult(false);

        }
    }
}
