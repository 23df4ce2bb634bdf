/*
 * Listener on a Transmit SDK future that, once it completes, passes the stored FCM token from the
 * app's auth manager to the SDK; rejections are ignored.
 */
package app.databinding;

import com.evnenix.FibiApplication;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.util.ObservableFuture;

public class PushTokenListener implements ObservableFuture.Listener<Boolean, AuthenticationError>{
    /**
     * The application argument is not kept; onComplete reads the static FibiApplication.instance.
     */
    public PushTokenListener(FibiApplication application) {
    }

    @Override
    public void onComplete(Boolean result) {
        String pushToken = FibiApplication.instance.getAuthManager().getFcmToken();
        // When no token is stored, the SDK is left untouched.
        if (pushToken != null) {
            TransmitSDK.getInstance().setPushToken(pushToken);
        }
    }

    @Override
    public void onReject(AuthenticationError error) {

    }
}
