/*
 * A typed GtoRequest that reuses InsiderParams, as InsiderListRequest does, but parses the reply
 * as ZalreVikGtoStockForeignInsidersPieData and hands the listener to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignInsidersPieData;

public class ForeignInsidersPieRequest extends GtoRequest<InsiderParams, ZalreVikGtoStockForeignInsidersPieData> {
    public ForeignInsidersPieRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockForeignInsidersPieData.class, listener);
    }
}
