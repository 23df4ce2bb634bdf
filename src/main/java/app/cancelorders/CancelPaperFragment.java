package app.cancelorders;

import android.os.Bundle;

import api.request.DeleteMarketOrderRequest;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DeleteMarketOrderData;
import com.evnenix.data.PaperItem;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.views.DetailView;

import java.util.ArrayList;

/**
 * Cancel screen of one stock-exchange order: the order's paper, quantity and rate, and on the
 * button the deleteMarketOrder request built from the paper item.
 */
public class CancelPaperFragment extends CancelOrderFragment {

    public PaperItem paperItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (paperItem == null && getArguments() != null) {
            paperItem = getArguments().getParcelable("PAPER_ITEM_KEY");
        }
    }

    @Override
    public ArrayList<DetailView.DetailItem> getDetails() {
        ArrayList<DetailView.DetailItem> details = new ArrayList<>();
        details.add(new DetailView.DetailItem(paperItem.getActionType(), paperItem.getName(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.detail_cancel_orders_amount), paperItem.getAmount(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.detail_cancel_orders_exchange), paperItem.getBaseValue(), DetailView.RowType.HALF_BOLD));
        return details;
    }

    @Override
    public void sendCancel(final CancelOrderActivity activity) {
        DeleteMarketOrderRequest request = new DeleteMarketOrderRequest(new DeleteMarketOrderRequest.Listener() {
            @Override
            public void onSuccess(DeleteMarketOrderData data) {
                activity.showOrderResult(null, data);
            }

            @Override
            public void onError(NetworkResult result) {
                activity.showError(result);
            }
        });
        // The button is the final confirmation, so the order is submitted rather than only checked.
        request.populateFromPaperItem(paperItem, true);
        FibiApplication.instance.getSession().enqueue(request);
    }
}
