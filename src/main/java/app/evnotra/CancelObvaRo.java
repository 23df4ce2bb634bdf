/*
 * Builds a "deleteObvaRo" request and reports its outcome. The constructor registers the response
 * class and operation name with BaseRequest, then writes the caller's values into the request
 * parameter map. When the call finishes, deliverResult receives a failure and deliverData receives
 * a parsed response. Each of them forwards to the optional callback.
 */
package app.evnotra;

import api.request.BaseRequest;
import app.network.result.NetworkResult;

import app.http.client.params.RequestParams;

import com.evnenix.data.future_transfers.CancelObvaRoData;
import com.evnenix.data.future_transfers.CancelObvaRoRequestParams;

/**
 * Request for "deleteObvaRo". All twelve inputs are copied from the params object in the
 * constructor, so the params must be fully set before this object is built.
 */
public class CancelObvaRo extends BaseRequest<CancelObvaRoData> {
    /**
     * May be null, in which case both deliver methods discard the outcome without notifying
     * anyone.
     */
    public CancelObvaRoCallback callback;

    public interface CancelObvaRoCallback {
        void onSuccess(CancelObvaRoData data);
        void onError(NetworkResult error);
    }

    public CancelObvaRo(CancelObvaRoCallback callback, CancelObvaRoRequestParams params) {
        super(CancelObvaRoData.class, "deleteObvaRo");
        this.callback = callback;

        RequestParams requestParams = getRequestParams();
        // Both the plain I-SHLVIBUD value and its BACK variant go into the same map under separate
        // keys.
        requestParams.values.put("I-SHLVIBUD", params.getShlvibud());
        requestParams.values.put("I-SHLVIBUD-BACK", params.getShlvibudBack());
        requestParams.values.put("I-ACTION", params.getAction());
        requestParams.values.put("I-STATUSES", params.getStatuses());
        requestParams.values.put("I-MISPDAF", params.getMispDaf());
        requestParams.values.put("I-KEYDAF", params.getKeyDaf());
        requestParams.values.put("I-FROM-TR", params.getFromTr());
        requestParams.values.put("I-TILL-TR", params.getTillTr());
        requestParams.values.put("I-TR-LMT-B", params.getTrLmtB());
        requestParams.values.put("I-TR-LMT-E", params.getTrLmtE());
        requestParams.values.put("I-TIMESTAMP", params.getTimestamp());
        requestParams.values.put("I-TS-KFILUT", params.getTsKfilut());
    }

    @Override
    public void deliverResult(NetworkResult error) {
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            // The cast relies on BaseRequest having parsed the body into CancelObvaRoData, the
            // class passed to super.
            callback.onSuccess((CancelObvaRoData)getResponseData());
        }
    }
}
