/*
 * Delivery goes through GtoRequest, so a page response is dropped silently if its listener has
 * already been collected.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;

/**
 * Page params with the ZalreVikGtoPageData response type.
 */
public class GtoPageRequest extends GtoRequest<GtoPageParams, ZalreVikGtoPageData> {

    public GtoPageRequest(BaseResponseListener listener) {
        super(ZalreVikGtoPageData.class, listener);
    }
}
