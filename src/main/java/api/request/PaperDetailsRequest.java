package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.CapitalForeignMarketStockData;

/**
 * The details and quotation of one foreign security, by its paper number and symbol.
 */
public class PaperDetailsRequest extends BaseRequest<CapitalForeignMarketStockData> {

    public PaperDetailsListener listener;

    public PaperDetailsRequest(PaperDetailsListener listener) {
        super(CapitalForeignMarketStockData.class, "getPaperDetails");
        this.listener = listener;
    }

    public void setPaperDetails(String paperNumber, String symbol) {
        getParams().values.put("paperNumber", paperNumber);
        getParams().values.put("symbol", symbol);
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
     * Its two methods are onSuccess and onFailure; the listeners that name them onStockDataLoaded
     * and onError are reached through them.
     */
    public interface PaperDetailsListener {
        default void onSuccess(CapitalForeignMarketStockData result) {
            onStockDataLoaded(result);
        }

        default void onFailure(NetworkResult error) {
            onError(error);
        }

        default void onStockDataLoaded(CapitalForeignMarketStockData stockData) {
        }

        default void onError(NetworkResult result) {
        }
    }
}
