/*
 * Sends the "getEvnoTra" query with filter values and key values. The outcome goes straight into
 * ObvaRoTransactionsActivity, because the callback interface has no methods. On failure, the error
 * is shown in the activity's header. On success, the parsed ObvaRoData is stored on the activity
 * first, and only then is a TransactionsLoadRunnable posted to the UI thread to consume it.
 */
package app.evnotra;

import api.request.BaseRequest;
import app.network.result.NetworkResult;
import app.obvaro.ui.TransactionsLoadRunnable;

import app.http.client.params.RequestParams;

import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.data.future_transfers.EvnoTraRequestParams;
import com.evnenix.ui.future_transfers.ObvaRoTransactionsActivity;

/**
 * Request for "getEvnoTra". The KEYDAF-NEXT and KEYDAF-PREV keys and LINE-CTR are sent
 * with the filter values.
 */
public class EvnoTra extends BaseRequest<ObvaRoData> {
    /**
     * Null disables delivery; otherwise both deliver methods read the activity field through a
     * TransactionsFetchCallback cast.
     */
    public EvnoTraCallback callback;

    /**
     * This interface declares nothing. Both deliver methods cast the callback to
     * ObvaRoTransactionsActivity.TransactionsFetchCallback, so any other implementation
     * fails with a ClassCastException.
     */
    public interface EvnoTraCallback {
    }

    public EvnoTra(EvnoTraCallback callback, EvnoTraRequestParams params) {
        super(ObvaRoData.class, "getEvnoTra");
        this.callback = callback;

        RequestParams requestParams = getRequestParams();
        requestParams.values.put("I-SHLVIBUD", params.getShlvibud());
        requestParams.values.put("I-ACTION", params.getAction());
        requestParams.values.put("I-STATUSES", params.getStatuses());
        requestParams.values.put("I-MISPDAF", params.getMispDaf());
        requestParams.values.put("I-KEYDAF", params.getKeyDaf());
        requestParams.values.put("I-KEYDAF-NEXT", params.getKeydafNext());
        requestParams.values.put("I-KEYDAF-PREV", params.getKeydafPrev());
        requestParams.values.put("I-FROM-TR", params.getFromTr());
        requestParams.values.put("I-TILL-TR", params.getTillTr());
        requestParams.values.put("I-TR-LMT-B", params.getTrLmtB());
        requestParams.values.put("I-TR-LMT-E", params.getTrLmtE());
        requestParams.values.put("I-LINE-CTR", params.getLineCtr());
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            // The error is not passed to a callback method; it is set directly on the header
            // returned for the callback's activity.
            ObvaRoTransactionsActivity.getFibiHeader(((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback).activity).setErrorMessage(error);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            // Data is stored synchronously before the runnable is posted, so the runnable finds
            // the new ObvaRoData when it runs on the UI thread. Reversing the two steps could let
            // it run against stale data.
            ObvaRoTransactionsActivity.setTransferData(((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback).activity, (ObvaRoData) getResponseData());
            ((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback).activity.runOnUIThreadSafe(new TransactionsLoadRunnable((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback));
        }
    }
}
