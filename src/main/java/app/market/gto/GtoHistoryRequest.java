/*
 * Sends HistoryChartParams and expects GtoHistoryData back; GtoStockHistoryRequest uses the same
 * params with a different response class.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.GtoHistoryData;

public class GtoHistoryRequest extends GtoRequest<HistoryChartParams, GtoHistoryData> {
    public GtoHistoryRequest(BaseResponseListener client) {
        super(GtoHistoryData.class, client);
    }
}
