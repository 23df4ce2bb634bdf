/*
 * Sends "getFactoringMsgId" and casts its listener to FactoringActivity.ResponseHandler for both
 * kinds of delivery. A NetworkResult is posted through the handler's activity's runOnUIThreadSafe,
 * wrapped in a ResultRunnable. Parsed data is passed straight to onFactoringResponse.
 */
package api.request;

import app.network.result.NetworkResult;
import app.bank.ui.factoring.ResultRunnable;
import com.evnenix.data.FactoringResponseData;
import com.evnenix.ui.factoring.FactoringActivity;

public class FactoringRequest extends BaseRequest<FactoringResponseData> {

    /**
     * A non-null listener must be a FactoringActivity.ResponseHandler, or the casts throw.
     */
    public interface FactoringListener {
        void onFactoringResponse(FactoringResponseData response);
    }

    public FactoringListener listener;

    public FactoringRequest(FactoringListener listener) {
        super(FactoringResponseData.class, "getFactoringMsgId");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            ((FactoringActivity.ResponseHandler) listener).activity.runOnUIThreadSafe(
                    new ResultRunnable(
                            (FactoringActivity.ResponseHandler) listener, result));
    }

    @Override
    public void deliverData() {
        FactoringResponseData data = getResponse();
        // Unlike deliverResult, this call is not posted through runOnUIThreadSafe, so it runs on
        // whatever thread calls deliverData.
        if (listener != null)
            ((FactoringActivity.ResponseHandler) listener).onFactoringResponse(data);
    }
}
