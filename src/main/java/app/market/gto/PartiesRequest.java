/*
 * A typed GtoRequest that pairs PartiesParams with ZalreVikGtoStockPartiesData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockPartiesData;

public class PartiesRequest extends GtoRequest<PartiesParams, ZalreVikGtoStockPartiesData> {
    public PartiesRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockPartiesData.class, listener);
    }
}
