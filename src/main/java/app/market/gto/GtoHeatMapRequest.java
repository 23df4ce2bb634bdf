/*
 * Pairs HeatmapParams with the ZalreVikGtoHeatMapData response; GtoRequest skips delivery once the
 * listener has been collected.
 */
package app.market.gto;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.ZalreVikGtoHeatMapData;

public class GtoHeatMapRequest extends GtoRequest<HeatmapParams, ZalreVikGtoHeatMapData> {
    public GtoHeatMapRequest(BaseResponseListener client) {
        super(ZalreVikGtoHeatMapData.class, client);
    }
}
