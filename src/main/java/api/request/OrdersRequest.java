package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.OrdersData;

/**
 * The account's stock-exchange orders (params I-SHLVIBUD, I-DATE-FROM, I-DATE-TO).
 */
public class OrdersRequest extends BaseRequest<OrdersData> {

    public Listener listener;

    public OrdersRequest(Listener listener) {
        super(OrdersData.class, "getOrders");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onOrdersLoaded(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.showError(result);
    }

    public interface Listener {
        void onOrdersLoaded(OrdersData ordersData);

        void showError(NetworkResult networkResult);
    }
}
