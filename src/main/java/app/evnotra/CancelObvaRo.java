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
    public CancelObvaRoCallback callback;

    public interface CancelObvaRoCallback {
        void onSuccess(CancelObvaRoData data);
        void onError(NetworkResult error);
    }

    /**
     * A null callback is allowed. Success and error results are then dropped by the null checks
     * below.
     */
    public CancelObvaRo(CancelObvaRoCallback callback, CancelObvaRoRequestParams params) {
        super(CancelObvaRoData.class, "deleteObvaRo");
        this.callback = callback;

        // Unlike the fetch request, this also sends the SHLVIBUD-BACK, TIMESTAMP and TS-KFILUT
        // values taken from params.
        RequestParams requestParams = getRequestParams();
        requestParams.a.put("I-SHLVIBUD", params.getShlvibud());
        requestParams.a.put("I-SHLVIBUD-BACK", params.getShlvibudBack());
        requestParams.a.put("I-ACTION", params.getAction());
        requestParams.a.put("I-STATUSES", params.getStatuses());
        requestParams.a.put("I-MISPDAF", params.getMispDaf());
        requestParams.a.put("I-KEYDAF", params.getKeyDaf());
        requestParams.a.put("I-FROM-TR", params.getFromTr());
        requestParams.a.put("I-TILL-TR", params.getTillTr());
        requestParams.a.put("I-TR-LMT-B", params.getTrLmtB());
        requestParams.a.put("I-TR-LMT-E", params.getTrLmtE());
        requestParams.a.put("I-TIMESTAMP", params.getTimestamp());
        requestParams.a.put("I-TS-KFILUT", params.getTsKfilut());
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
            callback.onSuccess((CancelObvaRoData)getResponseData());
        }
    }
}
