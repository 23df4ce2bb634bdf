package app.market.gto;

import api.request.JsonGatewayRequest;
import api.request.ResponseCallback;

import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.network.requests.capital_market_gto.ZalreVikGtoMyPortfolioOperationsParams;

/**
 * Gets data about GTO portfolio operations
 */
public class GtoMyPortfolioOperationsRequest extends JsonGatewayRequest<ZalreVikGtoMyPortfolioOperationsParams,
        ZalreVikGtoMyPortfolioOperationsData.Message, ZalreVikGtoMyPortfolioOperationsData> {
    /**
     * The callback is handed straight to JsonGatewayRequest together with the response class, unlike the
     * GtoRequest subclasses, which hold a weak listener.
     */
    public GtoMyPortfolioOperationsRequest(ResponseCallback<ZalreVikGtoMyPortfolioOperationsData> callback) {
        super(ZalreVikGtoMyPortfolioOperationsData.class, callback);
    }
}
