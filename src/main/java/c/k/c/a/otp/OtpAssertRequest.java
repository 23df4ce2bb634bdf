/*
 * Sends the assert step of the OTP flow through TransmitRequest as a POST to the "assert"
 * endpoint. It adds optional uid and signature query values and sends the given params as the
 * body. On success the parsed data goes to callback.onSuccess, and any error code goes to
 * callback.onFailure. Both are skipped when no callback is set.
 */
package c.k.c.a.otp;

import app.http.client.params.ParamsHolder;

import com.ralvilix.data.transmit.TrasmitOtpAuthData;
import com.ralvilix.network.requests.transmit.TransmitOtpAssertParams;

public class OtpAssertRequest extends TransmitRequest<TrasmitOtpAuthData> {


    public interface OtpAssertCallback {
        void onSuccess(TrasmitOtpAuthData data);
        void onFailure(int errorCode);
    }

    public OtpAssertCallback callback;

    public OtpAssertRequest(String signature, String uid, TransmitOtpAssertParams params, OtpAssertCallback callback) {
        super(TrasmitOtpAuthData.class);
        this.callback = callback;

        // A null or empty uid is left out of the URL instead of being sent blank.
        if (uid != null && !uid.isEmpty()) {
            queryParams.put("uid", uid);
        }
        if (signature != null && !signature.isEmpty()) {
            queryParams.put("", signature);
        }
        requestParams = new ParamsHolder(params);
    }

    @Override
    public String getEndpoint() {
        return "assert";
    }

    @Override
    public void deliverData() {
        if (callback != null) {
            callback.onSuccess(getResponseData());
        }
    }

    @Override
    public void onFailure(int errorCode) {
        if (callback != null) {
            callback.onFailure(errorCode);
        }
    }
}
