/*
 * Sends "getSyreRioRegistration" and replies to onSuccess or onError of a strongly held listener.
 * fillRegistration sets six I-* body fields from an earlier SyreRioRegistrationData plus an action
 * string, and clearFields blanks the same six keys.
 */
package api.request;

import app.network.result.NetworkResult;
import com.evnenix.data.SyreRioRegistrationData;

public class SyreRioRegistrationRequest extends BaseRequest<SyreRioRegistrationData> {

    public interface SyreRioRegistrationListener {
        void onSuccess(SyreRioRegistrationData data);

        void onError(NetworkResult result);
    }

    public SyreRioRegistrationListener listener;

    /**
     * Takes the processing stage, agreement id, timestamp, agreement date and version from data,
     * and the action from the caller. Returns this for chaining.
     */
    public SyreRioRegistrationRequest fillRegistration(SyreRioRegistrationData data, String action) {
        getParams().values.put("I-SHLAV-IBUD", data.getShlvIbud());
        getParams().values.put("I-AGREEMENTID", data.getAgreementId());
        getParams().values.put("I-TIMESTAMP", data.getTimestamp());
        getParams().values.put("I-ACTION", action);
        getParams().values.put("I-TR-AGREE", data.getAgreementDate());
        getParams().values.put("I-VERSION", data.getAgreementVersion());

        return this;
    }

    /**
     * Puts empty strings under the same six keys instead of removing them, so the keys remain in
     * the body with blank values. Returns this.
     */
    public SyreRioRegistrationRequest clearFields() {
        getParams().values.put("I-SHLAV-IBUD", "");
        getParams().values.put("I-AGREEMENTID", "");
        getParams().values.put("I-TIMESTAMP", "");
        getParams().values.put("I-ACTION", "");
        getParams().values.put("I-TR-AGREE", "");
        getParams().values.put("I-VERSION", "");

        return this;
    }

    public SyreRioRegistrationRequest(SyreRioRegistrationListener listener) {
        super(SyreRioRegistrationData.class, "getSyreRioRegistration");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    @Override
    public void deliverData() {
        SyreRioRegistrationData data = getResponse();
        if (listener != null)
            listener.onSuccess(data);
    }
}
