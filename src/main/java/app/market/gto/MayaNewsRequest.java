/*
 * A typed GtoRequest that pairs MayaNewsParams with ZalreVikGtoStockMayaNewsData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockMayaNewsData;

public class MayaNewsRequest extends GtoRequest<MayaNewsParams, ZalreVikGtoStockMayaNewsData> {

    public MayaNewsRequest(@NonNull BaseResponseListener listener) {
        super(ZalreVikGtoStockMayaNewsData.class, listener);
    }
}
