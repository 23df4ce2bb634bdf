/*
 * Adapts a Runnable to an SDK future listener. The same callback runs whether the future completes
 * with a Boolean or rejects with an AuthenticationError, and both values are ignored.
 */
package app.auth.session;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.util.ObservableFuture;

public class RunnableListener implements ObservableFuture.Listener<Boolean, AuthenticationError> {

    public final Runnable callback;

    @Override
    public void onComplete(Boolean value) {
        callback.run();
    }

    @Override
    public void onReject(AuthenticationError error) {
        callback.run();
    }

    public RunnableListener(TransmitLoginActivity loginActivity, Runnable callback) {
        this.callback = callback;
    }
}
