/*
 * Fetches white card data without setting any parameters here. The parsed WhiteCardData goes to
 * onSuccess, or the failed NetworkResult goes to onError; a null listener skips both.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.WhiteCardData;

public class WhiteCardRequest extends BaseRequest<WhiteCardData> {
    public interface Listener {
        void onSuccess(WhiteCardData data);
        void onError(NetworkResult result);
    }

    public Listener listener;

    public WhiteCardRequest(Listener listener) {
        super(WhiteCardData.class, "getWhiteCard");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) listener.onError(networkResult);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }
}
