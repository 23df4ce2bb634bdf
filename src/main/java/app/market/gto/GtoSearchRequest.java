/*
 * Pairs GtoSearchParams with ZalreVikGtoSearchData, which goes to the listener only while the
 * listener is still referenced.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoSearchData;

public class GtoSearchRequest extends GtoRequest<GtoSearchParams, ZalreVikGtoSearchData> {

    public GtoSearchRequest(BaseResponseListener listener) {
        super(ZalreVikGtoSearchData.class, listener);
    }
}
