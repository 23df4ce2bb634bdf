/*
 * Adapts a bridge PDF response to the base callback: on success the PDF string from the data goes
 * to onMessage, and on error the error goes unchanged to onFailure.
 */
package app.request;

import api.request.BridgePdfRequest;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.data.BridgePDFData;

import java.util.HashMap;

public class DirectPdfRequest extends BridgeRequestBase implements BridgePdfRequest.BridgePdfListener {

    public DirectPdfRequest(FibiApplication _application, BridgeRequestCallback _callback, HashMap<String, String> _extraParams) {
        // Uses the short constructor, so the texts and bankName stay null.
        super(_application, _callback, _extraParams);
    }

    @Override
    public void onSuccess(BridgePDFData data) {
        callback.onMessage(data.getPdf());
    }

    @Override
    public void onError(NetworkResult error) {
        callback.onFailure(error);
    }
}
