/*
 * Extends BaseRequest directly under the name DerivativesData rather than the GTO area, and holds
 * its ResponseCallback strongly. deliverData calls that callback without any check, so the
 * listener must be non-null by the time data is delivered.
 */
package app.market.gto;

import api.request.BaseRequest;
import api.request.ResponseCallback;

import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData;

/**
 * Gets data about derivative
 */
public final class GtoDerivativesRequest extends BaseRequest<ZalreVikGtoDerivativesData> {

    public ResponseCallback<ZalreVikGtoDerivativesData> listener;

    public GtoDerivativesRequest(ResponseCallback<ZalreVikGtoDerivativesData> listener) {
        super(ZalreVikGtoDerivativesData.class, "DerivativesData");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        listener.onResponse(getResponseData());
    }
}
