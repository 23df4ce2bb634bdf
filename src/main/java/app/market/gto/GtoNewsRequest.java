/*
 * A typed GtoRequest that pairs GtoNewsParams with ZalreVikGtoStockNewsData as the response class
 * and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockNewsData;

public class GtoNewsRequest extends GtoRequest<GtoNewsParams, ZalreVikGtoStockNewsData> {

    public GtoNewsRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockNewsData.class, listener);
    }
}
