/*
 * A typed GtoRequest that pairs StatisticParams with GtoDailyStatisticData as the response class
 * and takes all of its behaviour from GtoRequest.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import api.request.BaseResponseListener;

import com.evnenix.data.capital_market_gto.GtoDailyStatisticData;

public class DailyStatisticRequest extends GtoRequest<StatisticParams, GtoDailyStatisticData> {

    public DailyStatisticRequest(@NonNull final BaseResponseListener listener) {
        super(GtoDailyStatisticData.class, listener);
    }
}
