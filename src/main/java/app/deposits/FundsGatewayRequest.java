/*
 * Request for a WithdrawalsResponse under the "JsonGateway" name; the listener is held through a
 * WeakReference, so a pending request does not keep it reachable.
 */
package app.deposits;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import app.account.WithdrawalsResponse;

import java.lang.ref.WeakReference;

public final class FundsGatewayRequest extends BaseRequest<WithdrawalsResponse> {

    public WeakReference<BaseResponseListener> gatewayRef;

    public FundsGatewayRequest(final BaseResponseListener gateway) {
        super(WithdrawalsResponse.class, "JsonGateway");
        gatewayRef = new WeakReference<>(gateway);
    }

    @Override
    public void deliverData() {
        if (gatewayRef == null || gatewayRef.get() == null) {
            return;
        }
        // The referent is read a second time here, and a clear between the two reads ends in the
        // throw below.
        BaseResponseListener gateway = gatewayRef.get();
        if (gateway == null) {
            throw new NullPointerException();
        }
        gateway.onResponse(getResponseData());
    }

}
