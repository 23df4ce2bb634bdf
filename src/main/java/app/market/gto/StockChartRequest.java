/*
 * A typed GtoRequest that pairs GtoTransRequest, as its parameter type, with
 * ZalreVikGtoStockChartData as the response class and passes the listener up.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockChartData;

public class StockChartRequest extends GtoRequest<GtoTransRequest, ZalreVikGtoStockChartData>
{
    public StockChartRequest(@NonNull final BaseResponseListener listener)
    {
        super(ZalreVikGtoStockChartData.class, listener);
    }
}
