/*
 * A typed GtoRequest that pairs GtoSimpleParams with ZalreVikGtoStockTypeCheckData as the response
 * class and passes the listener up to GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

public class TypeCheckRequest extends GtoRequest<GtoSimpleParams, ZalreVikGtoStockTypeCheckData>
{
    public TypeCheckRequest(@NonNull final BaseResponseListener listener)
    {
        super(ZalreVikGtoStockTypeCheckData.class, listener);
    }
}
