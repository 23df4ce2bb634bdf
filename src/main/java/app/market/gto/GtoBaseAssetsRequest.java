/*
 * Binds BaseAssetsParams to the ZalreVikGtoBaseAssetsData response through GtoRequest, which hands
 * the parsed data to a weakly held listener.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoBaseAssetsData;

/**
 * Gets data about base assets derivative
 */
public final class GtoBaseAssetsRequest extends GtoRequest<BaseAssetsParams, ZalreVikGtoBaseAssetsData> {
    public GtoBaseAssetsRequest(BaseResponseListener client) {
        super(ZalreVikGtoBaseAssetsData.class, client);
    }
}
