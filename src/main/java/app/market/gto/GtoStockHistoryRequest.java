/*
 * Takes the HistoryChartParams that GtoHistoryRequest also uses, but parses the response as
 * GtoStockHistoryData.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.GtoStockHistoryData;

public class GtoStockHistoryRequest extends GtoRequest<HistoryChartParams, GtoStockHistoryData> {
    public GtoStockHistoryRequest(BaseResponseListener client) {
        super(GtoStockHistoryData.class, client);
    }
}
