package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.QuatevikData;

/**
 * Fetches foreign currency account data as QuatevikData. A null listener turns both success and
 * error delivery into no-ops.
 */
public class ForeignCurrencyAccountRequest extends BaseRequest<QuatevikData> {
    public interface Listener {
        void onSuccess(QuatevikData data);
        void onError(NetworkResult result);
    }

    public Listener listener;

    public ForeignCurrencyAccountRequest(Listener listener) {
        super(QuatevikData.class, "getForeignCurrencyAccount");
        this.listener = listener;
    }


    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null) listener.onError(result);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }

}
