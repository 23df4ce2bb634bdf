/*
 * Pairs GtoReportsParams with ZalreVikGtoReportsResponseData, which goes to the weakly held
 * listener once parsed.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoReportsResponseData;

public class GtoReportsRequest extends GtoRequest<GtoReportsParams, ZalreVikGtoReportsResponseData> {

    public GtoReportsRequest(BaseResponseListener listener) {
        super(ZalreVikGtoReportsResponseData.class, listener);
    }
}
