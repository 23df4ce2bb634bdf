/*
 * Pairs GtoBondCashFlowParams with ZalreVikGtoStockBondCashFlowData; GtoRequest delivers the
 * response only while its listener is still referenced.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockBondCashFlowData;

public class GtoBondCashFlowRequest extends GtoRequest<GtoBondCashFlowParams, ZalreVikGtoStockBondCashFlowData> {
    public GtoBondCashFlowRequest(BaseResponseListener listener) {
        super(ZalreVikGtoStockBondCashFlowData.class, listener);
    }
}
