/*
 * Sends GtoSimpleParams and returns ZalreVikGtoMainData to the listener that GtoRequest holds
 * weakly.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;

public class GtoMainRequest extends GtoRequest<GtoSimpleParams, ZalreVikGtoMainData> {

    public GtoMainRequest(BaseResponseListener listener) {
        super(ZalreVikGtoMainData.class, listener);
    }
}
