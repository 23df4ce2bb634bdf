/*
 * Runs a two-stage flow. RegistrationDataCallback receives the registration data, copies its
 * fields into a parameter map and enqueues a BridgePdfRequest on the application's session, with
 * MailPdfCallback as its listener. MailPdfCallback then passes the PDF, or an empty string, to the
 * base callback. An error at either stage goes to onFailure.
 */
package app.request;

import api.request.BridgePdfRequest;
import api.request.SyreRioAgreementRequest;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.data.BridgePDFData;
import com.evnenix.data.SyreRioRegistrationData;

import java.util.HashMap;

public class SyreRioRegistrationRequest extends BridgeRequestBase {
    public SyreRioRegistrationRequest(FibiApplication _application, BridgeRequestCallback _callback, String _primaryText, String _secondaryText, HashMap<String, String> _extraParams) {
        super(_application, _callback, _primaryText, _secondaryText, _extraParams);
    }

    public class RegistrationDataCallback implements SyreRioAgreementRequest.SyreRioAgreementListener {

        @Override
        public void onSuccess(SyreRioRegistrationData data) {
            // A fresh map for each response, so no values carry over between calls; each value is
            // copied from the data as is, and a HashMap also stores null values.
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("I-ACTION", data.getAction());
            requestParams.put("I-AGREEMENTID", data.getAgreementId());
            requestParams.put("I-VERSION", data.getAgreementVersion());
            requestParams.put("I_TIMESTAMP", data.getTimestamp());
            requestParams.put("I-TR-AGREE", data.getAgreementDate());

            BridgePdfRequest request = new BridgePdfRequest(new MailPdfCallback());
            request.fillRequest(requestParams);
            // Depends on application being set, which both base constructors do.
            application.getSession().enqueue(request);
        }

        @Override
        public void onError(NetworkResult error) {
            callback.onFailure(error);
        }

    }

    private class MailPdfCallback implements BridgePdfRequest.BridgePdfListener {

        @Override
        public void onSuccess(BridgePDFData data) {
            // Same rule as the first stage: the PDF is sent only when a message list is present;
            // otherwise an empty string is sent.
            if (data.getMessagesList() != null) {
                callback.onMessage(data.getPdf());
            } else {
                callback.onMessage("");
            }
        }

        @Override
        public void onError(NetworkResult error) {
            callback.onFailure(error);
        }
    }

}
