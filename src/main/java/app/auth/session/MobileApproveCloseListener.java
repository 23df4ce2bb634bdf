/*
 * Notifies the approval popup callback when a mobile approve flow closes. onComplete and onReject
 * both call showApprovalResult(false), so the Boolean result and the error are only cast and never
 * change what is shown.
 */
package app.auth.session;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.ObservableFuture;

public class MobileApproveCloseListener implements ObservableFuture.Listener {
    public final ApprovalSession.ApprovalPopupListener callback;
    public MobileApproveCloseListener(final ApprovalSession.ApprovalPopupListener callback) {
        this.callback = callback;
    }
    @Override
    public void onComplete(final Object result) {
        final Boolean authenticationResult = (Boolean)result;
        callback.showApprovalResult(false);
    }
    @Override
    public void onReject(final Object error) {
        final AuthenticationError authenticationError = (AuthenticationError) error;
        callback.showApprovalResult(false);
    }
}
