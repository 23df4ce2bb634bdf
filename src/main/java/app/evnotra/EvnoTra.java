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
        requestParams.a.put("I-SHLVIBUD", params.getShlvibud());
        requestParams.a.put("I-ACTION", params.getAction());
        requestParams.a.put("I-STATUSES", params.getStatuses());
        requestParams.a.put("I-MISPDAF", params.getMispDaf());
        requestParams.a.put("I-KEYDAF", params.getKeyDaf());
        requestParams.a.put("I-KEYDAF-NEXT", params.getKeydafNext());
        requestParams.a.put("I-KEYDAF-PREV", params.getKeydafPrev());
        requestParams.a.put("I-FROM-TR", params.getFromTr());
        requestParams.a.put("I-TILL-TR", params.getTillTr());
        requestParams.a.put("I-TR-LMT-B", params.getTrLmtB());
        requestParams.a.put("I-TR-LMT-E", params.getTrLmtE());
        requestParams.a.put("I-LINE-CTR", params.getLineCtr());
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            // Errors go straight to the activity header's setErrorMessage, without
            // runOnUIThreadSafe.
            ObvaRoTransactionsActivity.getFibiHeader(((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback).activity).setErrorMessage(error);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            // The transfer data is stored on the activity before TransactionsLoadRunnable is
            // queued, so the runnable finds it already set.
            ObvaRoTransactionsActivity.setTransferData(((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback).activity, (ObvaRoData) getResponseData());
            ((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback).activity.runOnUIThreadSafe(new TransactionsLoadRunnable((ObvaRoTransactionsActivity.TransactionsFetchCallback)callback));
        }
    }
}
