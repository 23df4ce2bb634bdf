/*
 * A typed GtoRequest that pairs MayaNewsHistoryParams with ZalreVikGtoStockMayaNewsHistoryData as
 * the response class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockMayaNewsHistoryData;

public class MayaNewsHistoryRequest extends GtoRequest<MayaNewsHistoryParams, ZalreVikGtoStockMayaNewsHistoryData> {
    public MayaNewsHistoryRequest(@NonNull final BaseResponseListener listener){
        super(ZalreVikGtoStockMayaNewsHistoryData.class, listener);
    }
}
