/*
 * Loads index data for an IndicesFragment.IndicesCallback, which the listener must be or the casts
 * throw ClassCastException. Each outcome goes to an IndicesFragment static helper with the
 * callback's fragment: errors go to postError wrapping onError, and data goes to postIndicesData
 * in an IndicesDataRunnable. A null listener makes both no-ops.
 */
package api.request;

import app.network.result.NetworkResult;
import app.core.ui.portfolio.IndicesDataRunnable;
import app.core.ui.portfolio.IndicesFragment;
import com.evnenix.data.IndicesData;

public class IndicesRequest extends BaseRequest<IndicesData> {
    public interface Listener {}

    public Listener listener;

    public IndicesRequest(Listener listener) {
        super(IndicesData.class, "getIndexes");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            IndicesFragment.IndicesCallback callback = (IndicesFragment.IndicesCallback)listener;
            IndicesFragment.postError(callback.fragment, () -> callback.onError(networkResult));
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            IndicesData data = getData();
            IndicesFragment.IndicesCallback callback = (IndicesFragment.IndicesCallback)listener;
            IndicesFragment.postIndicesData(callback.fragment, new IndicesDataRunnable(callback, data));
        }
    }
}
