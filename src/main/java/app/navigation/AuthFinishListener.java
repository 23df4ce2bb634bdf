/*
 * Closes the given activity once an SDK ObservableFuture settles, whether it completes with a
 * Boolean or is rejected with an AuthenticationError; neither the value nor the error is read.
 */
package app.navigation;

import com.evnenix.utils.TransmitSecondAuthenticationActivity;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.ObservableFuture;

public class AuthFinishListener implements ObservableFuture.Listener<Boolean, AuthenticationError> {

    public final TransmitSecondAuthenticationActivity activity;

    public AuthFinishListener(TransmitSecondAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReject(AuthenticationError reason) {
        activity.finish();
    }

    @Override
    public void onComplete(Boolean completeValue) {
        activity.finish();
    }
}
