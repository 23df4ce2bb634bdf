/*
 * A typed GtoRequest that pairs FinancialParams with ZalreVikGtoStockFinancialData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFinancialData;

public class FinancialRequest extends GtoRequest<FinancialParams, ZalreVikGtoStockFinancialData> {

    public FinancialRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockFinancialData.class, listener);
    }
}
