/*
 * Loads one index's heat map through a network request and offers in-place sorts of its security
 * list for the fragment's filter. getHeatMap creates its live data and sends the request only on
 * the first call, and the response callback posts any non-null result to it. Every sort calls
 * Collections.sort on the given list and returns that same list. The numeric sorts compare string
 * fields through compareValues.
 */
package gto.stock.index;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import api.request.BaseResponseListener;
import app.market.gto.GtoHeatMapRequest;
import app.market.gto.GtoRequest;
import app.market.gto.HeatmapParams;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoHeatMapData;

import java.util.Collections;
import java.util.List;

public class MarketIndexViewModel extends NetworkViewModel {

    /**
     * Null until the first getHeatMap call creates it; the callback posts into it.
     */
    public MutableLiveData<ZalreVikGtoHeatMapData> heatMapData;

    public MarketIndexViewModel(Application application) {
        super(application);
    }

    /**
     * Loads the heat map of the given index once.
     *
     * @return a live data to be observed that will hold the returned heat map.
     */
    public MutableLiveData<ZalreVikGtoHeatMapData> getHeatMap(String indexKey) {
        // Later calls, even with another index key, return the existing live data and send no new
        // request.
        if (heatMapData == null) {
            heatMapData = new MutableLiveData<ZalreVikGtoHeatMapData>();
            GtoRequest<HeatmapParams, ZalreVikGtoHeatMapData> request = new GtoHeatMapRequest(new HeatMapResponseCallback());
            HeatmapParams params = new HeatmapParams(indexKey);
            request.setParams(params);
            execute(request);
        }
        return heatMapData;
    }

    private class HeatMapResponseCallback implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {

            ZalreVikGtoHeatMapData heatMap = (ZalreVikGtoHeatMapData) response;
            // A null response posts nothing, so observers keep their previous value, or have none.
            if (heatMap != null) {
                // postValue can be called from any thread and hands the value to observers on the
                // main thread.
                heatMapData.postValue(heatMap);
            }
        }
    }

    public final int compareValues(String a, String b) {
        // Null counts as zero: comparing "1.5" with null compares 1.5 to 0 and returns a positive
        // value.
        if (a == null) {
            a = "0";
        }
        if (b == null) {
            b = "0";
        }
        // Text that is not a number makes parseFloat throw NumberFormatException, which ends the
        // sort.
        float aFloat = Float.parseFloat(a);
        float bFloat = Float.parseFloat(b);

        return  Float.compare(aFloat,bFloat);
    }


    public List<ZalreVikGtoHeatMapData.Security> sortByName(List<ZalreVikGtoHeatMapData.Security> stocks) {
        Collections.sort(stocks, (stock1, stock2) -> {
            return stock1.getHebName().compareTo(stock2.getHebName());
        });

        return stocks;
    }


    public List<ZalreVikGtoHeatMapData.Security> sortByRateDesc(List<ZalreVikGtoHeatMapData.Security> stocks) {
        Collections.sort(stocks, (stock1, stock2) -> {
            // Descending sorts pass the second stock first, reversing the natural order.
            return compareValues(stock2.getBaseRateChangePercentage(), stock1.getBaseRateChangePercentage());
        });

        return stocks;
    }


    public List<ZalreVikGtoHeatMapData.Security> sortByRateAsc(List<ZalreVikGtoHeatMapData.Security> stocks) {

        Collections.sort(stocks, (stock1, stock2) -> {
            return compareValues(stock1.getBaseRateChangePercentage(), stock2.getBaseRateChangePercentage());
        });
        return stocks;
    }


    public List<ZalreVikGtoHeatMapData.Security> sortByVolumeDesc(List<ZalreVikGtoHeatMapData.Security> stocks) {
        Collections.sort(stocks, (stock1, stock2) -> {
            // Orders by the daily turnover field; sortByTurnoverDesc below orders by daily NIS
            // revenue.
            return compareValues(stock2.getDailyTurnover(), stock1.getDailyTurnover());
        });

        return stocks;
    }


    public List<ZalreVikGtoHeatMapData.Security> sortByTurnoverDesc(List<ZalreVikGtoHeatMapData.Security> stocks) {
        Collections.sort(stocks, (stock1, stock2) -> {
            return compareValues(stock2.getDailyNISRevenue(), stock1.getDailyNISRevenue());
        });

        return stocks;
    }


    public List<ZalreVikGtoHeatMapData.Security> sortByValueDesc(List<ZalreVikGtoHeatMapData.Security> stocks) {
        Collections.sort(stocks, (stock1, stock2) -> {
            return compareValues(stock2.getWeight(), stock1.getWeight());
        });

        return stocks;
    }

}
