/*
 * Sends "validateVersion" and posts the outcome to the UI thread of the listener's activity via
 * runOnUIThreadSafe. A VersionCheckRunnable carries the VersionCheckData and a
 * VersionErrorRunnable carries the NetworkResult. Both are built with the listener cast to
 * ValidateVersionActivity.RequestCallback.
 */
package api.request;

import app.network.result.NetworkResult;
import app.entrance.VersionCheckRunnable;
import app.entrance.VersionErrorRunnable;

import com.evnenix.data.VersionCheckData;
import com.evnenix.ui.entrance.ValidateVersionActivity;

public class ValidateVersionRequest extends BaseRequest<VersionCheckData> {

    public ValidateVersionListener listener;

    public ValidateVersionRequest(ValidateVersionListener listener) {
        super(VersionCheckData.class, "validateVersion");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        // With a null listener nothing is read or posted. Otherwise the data is fetched on the
        // calling thread, and only the runnable runs on the UI thread.
        if (listener != null) {
            VersionCheckData data = getData();
            ((ValidateVersionActivity.RequestCallback) listener).activity.runOnUIThreadSafe(new VersionCheckRunnable((ValidateVersionActivity.RequestCallback) listener, data));
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            ((ValidateVersionActivity.RequestCallback) listener).activity.runOnUIThreadSafe(new VersionErrorRunnable((ValidateVersionActivity.RequestCallback) listener, errorResult));
    }

    /**
     * The listener must be ValidateVersionActivity.RequestCallback.
     */
    public interface ValidateVersionListener {
        void onVersionValidated(boolean outdatedAvailable);
    }
}
