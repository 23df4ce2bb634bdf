/*
 * Loads the cheque details list for a ChequeLoader.CheckDetailsHandler, which the listener must be
 * or the casts throw ClassCastException. On error it hides the progress indicator on the
 * activity's UI thread. On success it calls onCheckDetailsLoaded directly, on whatever thread
 * delivers the data.
 */
package api.request;

import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import app.core.ui.transactions.details.ChequeLoader;
import app.core.ui.transactions.details.HideProgressRunnable;
import com.evnenix.data.CheckDetailsListData;

public class CheckDetailsListRequest extends BaseRequest<CheckDetailsListData> {
    public interface Listener {}

    public Listener listener;

    public CheckDetailsListRequest(Listener listener) {
        super(CheckDetailsListData.class, "getCheckDetailsList");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) {
            ChequeLoader.CheckDetailsHandler handler = (ChequeLoader.CheckDetailsHandler)listener;
            BaseActivity activity = handler.activity;
            // A handler whose activity is null gets no progress update, so the error ends here
            // without any visible effect.
            if (activity != null) activity.runOnUiThread(new HideProgressRunnable(handler, activity));
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            CheckDetailsListData data = getData();
            ((ChequeLoader.CheckDetailsHandler)listener).onCheckDetailsLoaded(data);
        }
    }
}
