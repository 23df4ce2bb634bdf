/*
 * A typed GtoRequest that pairs InterestedParams with ZalreVikGtoStockInterestedData as the
 * response class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInterestedData;

public class InterestedRequest extends GtoRequest<InterestedParams, ZalreVikGtoStockInterestedData> {

    public InterestedRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockInterestedData.class, listener);
    }
}
