/*
 * A typed GtoRequest that pairs InsiderParams with ZalreVikGtoStockInsiderListData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInsiderListData;

public class InsiderListRequest extends GtoRequest<InsiderParams, ZalreVikGtoStockInsiderListData> {

    public InsiderListRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockInsiderListData.class, listener);
    }
}
