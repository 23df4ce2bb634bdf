/*
 * Sends GtoAnalystParams and returns ZalreVikGtoStockAnalystsData to the weakly held listener.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData;

public class GtoStockAnalystsRequest extends GtoRequest<GtoAnalystParams, ZalreVikGtoStockAnalystsData> {

    public GtoStockAnalystsRequest(BaseResponseListener listener) {
        super(ZalreVikGtoStockAnalystsData.class, listener);
    }
}
