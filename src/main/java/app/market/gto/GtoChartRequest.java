/*
 * Sends GtoTransRequest params, which extend GtoRequestParams, and returns ZalreVikGtoChartData to
 * the weakly held listener.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;

public class GtoChartRequest extends GtoRequest<GtoTransRequest, ZalreVikGtoChartData> {
    public GtoChartRequest(BaseResponseListener client) {
        super(ZalreVikGtoChartData.class, client);
    }
}
