/*
 * Non-final request for a DepositSummaryResponse under the "JsonGateway" name that delivers to a
 * weakly held listener and exposes the base request's parameters as a field.
 */
package app.deposits;

import api.request.BaseRequest;
import api.request.BaseResponseListener;

import app.account.DepositSummaryResponse;

import app.http.client.params.RequestParams;

import java.lang.ref.WeakReference;

public class GatewayRequest extends BaseRequest<DepositSummaryResponse> {

    public WeakReference<BaseResponseListener> gatewayRef;
    /**
     * Field initializers run after the super constructor returns, so this captures whatever
     * getParams() gives once the base class is set up.
     */
    public final RequestParams client = getParams();

    public GatewayRequest(final BaseResponseListener gateway) {
        super(DepositSummaryResponse.class, "JsonGateway");
        gatewayRef = new WeakReference<>(gateway);
    }

    @Override
    public void deliverData() {
        if (gatewayRef == null || gatewayRef.get() == null) {
            return;
        }
        BaseResponseListener gateway = gatewayRef.get();
        if (gateway == null) {
            throw new NullPointerException();
        }
        gateway.onResponse(getResponseData());
    }

}
