/*
 * A typed GtoRequest that pairs CompanyParams with ZalreVikGtoStockCompanyData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;

public class CompanyRequest extends GtoRequest<CompanyParams, ZalreVikGtoStockCompanyData> {

    public CompanyRequest(@NonNull final BaseResponseListener listener) {
        super(ZalreVikGtoStockCompanyData.class, listener);
    }
}
