/*
 * Sends "bridgePDF", the same name BridgePdfRequest uses, but types the reply as
 * OblaniaTermsBridgePDFData. Success goes to the listener's own onSuccess. An error is routed
 * through PdfAgreementBridgeRequest.PdfDataCallback to its request's callback.onFailure.
 */
package api.request;

import app.network.result.NetworkResult;
import app.request.PdfAgreementBridgeRequest;

import com.evnenix.data.OblaniaTermsBridgePDFData;

public class OblaniaTermsBridgePdfRequest extends BaseRequest<OblaniaTermsBridgePDFData> {

    public OblaniaTermsBridgePdfListener listener;

    public OblaniaTermsBridgePdfRequest(OblaniaTermsBridgePdfListener listener) {
        super(OblaniaTermsBridgePDFData.class, "bridgePDF");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        if (listener != null)
            ((PdfAgreementBridgeRequest.PdfDataCallback) listener).request.callback.onFailure(errorResult);
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            OblaniaTermsBridgePDFData result = getData();
            listener.onSuccess(result);
        }
    }

    /**
     * Only success is part of this interface, so the error path needs the implementer to be a
     * PdfAgreementBridgeRequest.PdfDataCallback.
     */
    public interface OblaniaTermsBridgePdfListener {
        void onSuccess(OblaniaTermsBridgePDFData data);
    }
}
