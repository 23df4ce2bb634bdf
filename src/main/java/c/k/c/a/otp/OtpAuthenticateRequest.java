/*
 * Sends the authenticate step of the OTP flow as a POST to "authenticate", with an optional uid
 * and an empty TransmitOtpAuthParams body. The callback interface declares no methods. Both result
 * paths cast the callback to OtpSendCallback, so callers must pass one. On success it calls
 * onOtpSent, and on any failure it sets the view model's phoneCheckResult to false.
 */
package c.k.c.a.otp;

import app.http.client.params.ParamsHolder;
import app.account2.OtpSendCallback;

import com.ralvilix.data.transmit.TrasmitOtpAuthData;
import com.ralvilix.network.requests.transmit.TransmitOtpAuthParams;

public class OtpAuthenticateRequest extends TransmitRequest<TrasmitOtpAuthData> {

    public interface OtpAuthenticateCallback {
    }

    public OtpAuthenticateCallback callback;

    public OtpAuthenticateRequest(OtpAuthenticateCallback callback, String uid) {
        super(TrasmitOtpAuthData.class);
        this.callback = callback;

        if (uid != null && !uid.isEmpty()) {
            queryParams.put("uid", uid);
        }

        requestParams = new ParamsHolder(new TransmitOtpAuthParams());
    }

    @Override
    public String getEndpoint() {
        return "authenticate";
    }

    /**
     * Passes the response data to the OTP send callback.
     */
    @Override
    public void deliverData() {
        if (callback != null) {
            // Throws ClassCastException if the callback is not an OtpSendCallback.
            OtpSendCallback oc = (OtpSendCallback) callback;
            TrasmitOtpAuthData data = getResponseData();
            oc.onOtpSent(data);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        if (callback != null) {
            OtpSendCallback oc = (OtpSendCallback) callback;
            // The error code is ignored, and every failure is reported only as a false phone
            // check.
            oc.viewModel.phoneCheckResult.setValue(false);
        }
    }
}
