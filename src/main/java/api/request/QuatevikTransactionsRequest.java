/*
 * Sends "getTodayMthTransactions" and hands the parsed QuatevikTransactionsData to the listener's
 * onSuccess. Every NetworkResult, whether an error or a success with a displayable message, goes
 * to onError.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.QuatevikTransactionsData;

public class QuatevikTransactionsRequest extends BaseRequest<QuatevikTransactionsData> {

    public interface QuatevikTransactionsListener {
        void onSuccess(QuatevikTransactionsData data);

        void onError(NetworkResult result);
    }

    /**
     * Held directly, so delivery ignores the base class's listenerRef.
     */
    public QuatevikTransactionsListener listener;

    public QuatevikTransactionsRequest(QuatevikTransactionsListener listener) {
        super(QuatevikTransactionsData.class, "getTodayMthTransactions");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    @Override
    public void deliverData() {
        QuatevikTransactionsData data = getResponse();
        if (listener != null)
            listener.onSuccess(data);
    }
}
