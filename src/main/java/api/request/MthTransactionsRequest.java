/*
 * Sends "getMthTransactions" and reports through its listener, cast to
 * QuatevikTransactionsFragment.TodayTransactionsRequestCallback. NetworkResults go to onResponse,
 * and parsed data goes to updateTransactions with a null second argument. clearFilters resets the
 * filter keys in the request body.
 */
package api.request;

import app.network.result.NetworkResult;
import app.quatevik.transactions.QuatevikTransactionsFragment;
import com.evnenix.data.QuatevikTransactionsData;

public class MthTransactionsRequest extends BaseRequest<QuatevikTransactionsData> {

    /**
     * This interface has no methods. Any non-null listener must also be a
     * QuatevikTransactionsFragment.TodayTransactionsRequestCallback, otherwise both deliveries throw
     * ClassCastException.
     */
    public interface MthTransactionsListener {
    }

    public MthTransactionsListener listener;

    public MthTransactionsRequest(MthTransactionsListener listener) {
        super(QuatevikTransactionsData.class, "getMthTransactions");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            ((QuatevikTransactionsFragment.TodayTransactionsRequestCallback) listener).onResponse(result);
    }

    @Override
    public void deliverData() {
        QuatevikTransactionsData data = getResponse();
        if (listener != null)
            ((QuatevikTransactionsFragment.TodayTransactionsRequestCallback) listener).updateTransactions(data, null);
    }

    /**
     * Overwrites the keys rather than removing them, so all eleven are still sent. The date parts
     * and the other text filters become empty strings, and the two IN-MONE-* keys become "0".
     */
    public void clearFilters() {
        getParams().values.put("IN-DATE-FROM-YYYY", "");
        getParams().values.put("IN-DATE-FROM-MM", "");
        getParams().values.put("IN-DATE-FROM-DD", "");
        getParams().values.put("IN-DATE-TO-YYYY", "");
        getParams().values.put("IN-DATE-TO-MM", "");
        getParams().values.put("IN-DATE-TO-DD", "");
        getParams().values.put("IN-MONE-TN-DAF", "0");
        getParams().values.put("IN-MONE-TN-MFT", "0");
        getParams().values.put("IN-SCH-MTB", "");
        getParams().values.put("IN-DIRECT", "");
        getParams().values.put("IN-EXCEL-MURCHAV", "");
    }
}
