/*
 * Holds the agreement texts and offers PdfDataCallback, an inner listener that passes an
 * agreement-terms PDF response on to the base callback.
 */
package app.request;

import api.request.OblaniaTermsBridgePdfRequest;

import com.evnenix.FibiApplication;
import com.evnenix.data.OblaniaTermsBridgePDFData;

import java.util.HashMap;

public class PdfAgreementBridgeRequest extends BridgeRequestBase{

    public PdfAgreementBridgeRequest(FibiApplication _application, BridgeRequestCallback _callback, String _primaryText, String _secondaryText, HashMap<String, String> _extraParams) {
        super(_application, _callback, _primaryText, _secondaryText, _extraParams);
    }

    public class PdfDataCallback implements OblaniaTermsBridgePdfRequest.OblaniaTermsBridgePdfListener {
        /**
         * Exposes the enclosing request so holders of the listener can reach it.
         */
        public final PdfAgreementBridgeRequest request = PdfAgreementBridgeRequest.this;

        @Override
        public void onSuccess(OblaniaTermsBridgePDFData data) {
            // The PDF is sent only when a message list is present; otherwise an empty string goes
            // to onMessage instead.
            if (data.getMessagesList() != null) {
                callback.onMessage(data.getPdf());
            } else {
                callback.onMessage("");
            }
        }

    }
}
