/*
 * A typed GtoRequest that pairs FundCompositionParams with ZalreVikGtoStockFundCompositionData as
 * the response class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundCompositionData;

public class FundCompositionRequest
        extends GtoRequest<FundCompositionParams, ZalreVikGtoStockFundCompositionData> {

    public FundCompositionRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockFundCompositionData.class, listener);
    }
}
