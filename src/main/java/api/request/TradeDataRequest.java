package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.ZalreVikStockData;

/**
 * The trading data of one Israeli security or fund (rates, daily range, order book), by its paper
 * number.
 */
public class TradeDataRequest extends BaseRequest<ZalreVikStockData> {

    public TradeDataRequestCallback listener;

    public TradeDataRequest(TradeDataRequestCallback listener) {
        super(ZalreVikStockData.class, "getTradeData");
        this.listener = listener;
    }

    public void setPaperNumber(String paperNumber) {
        getParams().values.put("paperNumber", paperNumber);
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onFailure(result);
    }

    /**
     * Its two methods are onSuccess and onFailure; the listeners that name them onDataLoaded or
     * onDetailsLoaded and onError are reached through them.
     */
    public interface TradeDataRequestCallback {
        default void onSuccess(ZalreVikStockData stockData) {
            onDataLoaded(stockData);
        }

        default void onFailure(NetworkResult error) {
            onError(error);
        }

        default void onDataLoaded(ZalreVikStockData stockData) {
        }

        default void onError(NetworkResult error) {
        }
    }

    public interface Callback extends TradeDataRequestCallback {
        @Override
        default void onDataLoaded(ZalreVikStockData stockData) {
            onDetailsLoaded(stockData);
        }

        void onDetailsLoaded(ZalreVikStockData stockData);
    }
}
