/*
 * Builds a "bridgePDF" request from a HashMap of values and reports the outcome to a
 * BridgePdfListener. deliverData passes getData() to onSuccess and deliverResult passes the
 * NetworkResult to onError, each only when a listener is set.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.data.BridgePDFData;

import java.util.HashMap;

public class BridgePdfRequest extends BaseRequest<BridgePDFData> {

    public BridgePdfListener listener;

    public BridgePdfRequest(BridgePdfListener listener) {
        super(BridgePDFData.class, "bridgePDF");

        this.listener = listener;

    }

    /**
     * Sets FUNCTION-ID to the fixed "AGREEMENT" and copies four keys under the same name. The
     * timestamp is read from "I_TIMESTAMP" and stored as "I-TIMESTAMP". A key absent from the map
     * yields null from HashMap.get, and that null is what gets put.
     */
    public void fillRequest(HashMap<String, String> intent) {

        RequestParams params = getParams();
        params.values.put("FUNCTION-ID", "AGREEMENT");
        String action = intent.get("I-ACTION");
        params.values.put("I-ACTION", action);
        String agreementId = intent.get("I-AGREEMENTID");
        params.values.put("I-AGREEMENTID", agreementId);
        String version = intent.get("I-VERSION");
        params.values.put("I-VERSION", version);
        String trAgree = intent.get("I-TR-AGREE");
        params.values.put("I-TR-AGREE", trAgree);
        String timestamp = intent.get("I_TIMESTAMP");
        params.values.put("I-TIMESTAMP", timestamp);

    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            listener.onError(errorResult);
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    public interface BridgePdfListener {

        void onSuccess(BridgePDFData data);

        void onError(NetworkResult errorResult);
    }
}
