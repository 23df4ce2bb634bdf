package app.market.gto;

import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;

import com.evnenix.data.capital_market_gto.GtoWritingOptionsData;
import com.evnenix.network.requests.capital_market_gto.GtoWritingOptionsParams;

/**
 * Gets data GTO writing options
 */
public final class GtoWritingOptionsRequest extends JsonGatewayRequest<GtoWritingOptionsParams,
        GtoWritingOptionsData.Message, GtoWritingOptionsData> {
    /**
     * The response class and callback go to JsonGatewayRequest; no weak listener reference is kept here.
     */
    public GtoWritingOptionsRequest(ResponseCallback<GtoWritingOptionsData> callback) {
        super(GtoWritingOptionsData.class, callback);
    }
}
