/*
 * A typed GtoRequest that pairs TransactionsParams with ZalreVikGtoStockTransactionsData as the
 * response class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTransactionsData;

public class StockTransactionsRequest extends GtoRequest<TransactionsParams, ZalreVikGtoStockTransactionsData> {
    public StockTransactionsRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockTransactionsData.class, listener);
    }
}
