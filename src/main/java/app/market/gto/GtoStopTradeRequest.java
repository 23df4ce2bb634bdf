/*
 * Pairs GtoStopTradePageParams with GtoStopTradeData and delivers it through GtoRequest's weak
 * listener.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.GtoStopTradeData;

public class GtoStopTradeRequest extends GtoRequest<GtoStopTradePageParams, GtoStopTradeData> {

    public GtoStopTradeRequest(BaseResponseListener client) {
        super(GtoStopTradeData.class, client);
    }
}
