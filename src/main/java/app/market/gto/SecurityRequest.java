/*
 * A typed GtoRequest that pairs GtoSimpleParams with ZalreVikGtoStockSecurityData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;

public class SecurityRequest extends GtoRequest<GtoSimpleParams, ZalreVikGtoStockSecurityData>
{
    public SecurityRequest(@NonNull final BaseResponseListener listener)
    {
        super(ZalreVikGtoStockSecurityData.class, listener);
    }
}
