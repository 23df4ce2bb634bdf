/*
 * Pairs GtoMayaNewsParams with GtoMayaNewsData; the response reaches the listener only if it is
 * still referenced.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.GtoMayaNewsData;

public class GtoMayaNewsRequest extends GtoRequest<GtoMayaNewsParams, GtoMayaNewsData> {

    public GtoMayaNewsRequest(BaseResponseListener client) {
        super(GtoMayaNewsData.class, client);
    }
}
