package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.TransactionsData;

/**
 * Today's transactions of the account (param I-SCH-P: the account type chosen in the
 * transactions answer).
 */
public class TodayTransactionsRequest extends BaseRequest<TransactionsData> {

    public TodayTransactionsListener listener;

    public TodayTransactionsRequest(TodayTransactionsListener listener) {
        // The method name is a guess: no line names this call's server method; read from its
        // neighbours getTransactions and getTodayMthTransactions.
        super(TransactionsData.class, "getTodayTransactions");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    public interface TodayTransactionsListener {
        void onSuccess(TransactionsData result);

        void onError(NetworkResult result);
    }
}
