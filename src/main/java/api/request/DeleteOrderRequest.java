/*
 * Sends a deleteOrder call without setting any parameters itself. The parsed
 * DeleteOrderRequestData goes to onSuccess, or the failed NetworkResult goes to onError; with a
 * null listener both are skipped.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.DeleteOrderRequestData;

public class DeleteOrderRequest extends BaseRequest<DeleteOrderRequestData> {
    public interface Listener {
        void onSuccess(DeleteOrderRequestData data);
        void onError(NetworkResult result);
    }

    public Listener listener;

    public DeleteOrderRequest(Listener listener) {
        super(DeleteOrderRequestData.class, "deleteOrder");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult pish) {
        if (listener != null) listener.onError(pish);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }
}
