/*
 * Request for an InterestResponse named "InterestDeposit" that passes the parsed data to a
 * callback held by a strong reference.
 */
package app.deposits;

import api.request.BaseRequest;
import api.request.ResponseCallback;

import app.account.InterestResponse;

public final class InterestDepositRequest extends BaseRequest<InterestResponse> {

    public ResponseCallback<InterestResponse> listener;

    public InterestDepositRequest(final ResponseCallback<InterestResponse> listener) {
        super(InterestResponse.class, "InterestDeposit");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        // With no callback set, the response is dropped silently.
        if (listener != null) {
            listener.onResponse(getResponseData());
        }
    }
}
