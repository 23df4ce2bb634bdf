/*
 * Uses the same GtoAnalystParams as GtoStockAnalystsRequest, but expects a
 * ZalreVikGtoStockForeignAnalystsPieData response instead.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignAnalystsPieData;

public class GtoStockForeignAnalystsPieRequest extends GtoRequest<GtoAnalystParams, ZalreVikGtoStockForeignAnalystsPieData> {

    public GtoStockForeignAnalystsPieRequest(BaseResponseListener listener) {
        super(ZalreVikGtoStockForeignAnalystsPieData.class, listener);
    }
}
