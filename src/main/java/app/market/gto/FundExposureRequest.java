/*
 * A typed GtoRequest that pairs FundExposureParams with ZalreVikGtoStockFundExposureData as the
 * response class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundExposureData;

public class FundExposureRequest extends GtoRequest<FundExposureParams, ZalreVikGtoStockFundExposureData> {

    public FundExposureRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockFundExposureData.class, listener);
    }
}
