/*
 * Sends "WelcomeClient" and answers a HomeScreenActivity.WelcomeClientCallback held as the
 * listener. Success posts a lambda that calls onWelcomeClientLoaded through the activity's
 * runOnUIThreadSafe. An error calls showFibiError on that activity directly.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.WelcomeClientData;
import com.evnenix.ui.home_screen.HomeScreenActivity;

public class WelcomeClientRequest  extends BaseRequest<WelcomeClientData> {

    public WelcomeClientListener listener;

    public WelcomeClientRequest(WelcomeClientListener listener) {
        super(WelcomeClientData.class, "WelcomeClient");
        this.listener = listener;
    }

    @Override
    public void deliverData() {

        if (listener != null) {
            WelcomeClientData data = getData();
            HomeScreenActivity.WelcomeClientCallback callback = (HomeScreenActivity.WelcomeClientCallback) listener;
            // The lambda captures data and callback, both effectively final locals, so the values
            // read here are the ones delivered on the UI thread.
            callback.activity.runOnUIThreadSafe(()->callback.onWelcomeClientLoaded(data));
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null) {
            ((HomeScreenActivity.WelcomeClientCallback) listener).activity.showFibiError(errorResult);
        }
    }

    public interface WelcomeClientListener {
    }

}
