/*
 * Fetches SWIFT data for QuatevikTransactionsFragment and drives it through its
 * SwiftRequestCallback. On failure it only switches the progress indicator off. On success it
 * schedules an OpenSwiftWebViewTask built from the data through runOnUiNext, with the callback's
 * fragment.
 */
package api.request;

import app.network.result.NetworkResult;
import app.quatevik.transactions.OpenSwiftWebViewTask;
import app.quatevik.transactions.QuatevikTransactionsFragment;
import com.evnenix.data.QuatevikSwiftData;

public class MthSwiftRequest extends BaseRequest<QuatevikSwiftData> {
    public MthSwiftRequest(Listener callback) {
        super(QuatevikSwiftData.class, "getMthSwift");
        listener = callback;
    }

    /**
     * Marker interface. The listener must be a QuatevikTransactionsFragment.SwiftRequestCallback, or the
     * casts throw ClassCastException.
     */
    public interface Listener {}

    public Listener listener;

    @Override
    public void deliverResult(NetworkResult pResult) {
        if (listener != null) {
            QuatevikTransactionsFragment.SwiftRequestCallback callback = (QuatevikTransactionsFragment.SwiftRequestCallback)listener;
            // The NetworkResult is not passed on here; only the progress state is set to false.
            QuatevikTransactionsFragment.showProgressFor(callback.fragment, false);
        }
    }

    @Override
    public void deliverData() {
        // getData runs before the listener check, so it is read even with a null listener.
        QuatevikSwiftData data = getData();

        if (listener != null) {
            QuatevikTransactionsFragment.SwiftRequestCallback callback = (QuatevikTransactionsFragment.SwiftRequestCallback)listener;
            QuatevikTransactionsFragment.runOnUiNext(callback.fragment, new OpenSwiftWebViewTask(callback, data));
        }
    }
}
