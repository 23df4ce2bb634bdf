/*
 * Sends "getDuchifatNet" and hands the outcome to a DuchifatActivity.OpenUrlCallback held as the
 * listener. Data goes to onResult on the calling thread. An error is posted to the callback's
 * duchifatActivity UI thread as a ShowErrorRunnable.
 */
package api.request;

import app.network.result.NetworkResult;
import app.ui.base.ShowErrorRunnable;

import com.evnenix.data.DuchifatNetData;
import com.evnenix.ui.DuchifatActivity;

public class DuchifatNetRequest extends BaseRequest<DuchifatNetData> {

    public DuchifatNetListener listener;

    public DuchifatNetRequest(DuchifatNetListener listener) {
        super(DuchifatNetData.class, "getDuchifatNet");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            DuchifatNetData data = getData();
            ((DuchifatActivity.OpenUrlCallback) listener).onResult(data);
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            ((DuchifatActivity.OpenUrlCallback) listener).duchifatActivity
                    .runOnUiThread(new ShowErrorRunnable((DuchifatActivity.OpenUrlCallback) listener, errorResult));
    }

    /**
     * Empty marker; the listener must be DuchifatActivity.OpenUrlCallback or both casts throw
     * ClassCastException.
     */
    public interface DuchifatNetListener {
    }

}
