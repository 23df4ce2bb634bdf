package app.cancelorders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import api.request.DeleteOrderRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.DeleteOrderRequestData;
import com.evnenix.data.OrderItem;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;

/**
 * Cancel screen of one general order (transfer, foreign currency, deposit, loan...): it lists the
 * order and, on the button, sends the cancellation; CancelOrderActivity shows the outcome.
 */
public class CancelOrderFragment extends PermissionFragment implements View.OnClickListener {

    public OrderItem orderItem;
    public MessagesLinearLayout messagesLayout;
    public FibiFontButton cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is lost when the framework recreates the fragment; the arguments are kept.
        if (orderItem == null && getArguments() != null) {
            orderItem = getArguments().getParcelable("ORDER_ITEM_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        DetailView detailView = new DetailView(getActivity());
        detailView.setData(getDetails());
        layout.addView(detailView);
        messagesLayout = new MessagesLinearLayout(getActivity());
        layout.addView(messagesLayout);
        cancelButton = new FibiFontButton(getActivity());
        cancelButton.setText(R.string.detail_cancel_orders_title);
        cancelButton.setOnClickListener(this);
        layout.addView(cancelButton);
        return layout;
    }

    public ArrayList<DetailView.DetailItem> getDetails() {
        ArrayList<DetailView.DetailItem> details = new ArrayList<>();
        details.add(new DetailView.DetailItem(orderItem.getAction(), orderItem.getDetails(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.detail_cancel_orders_amount), orderItem.getAmount() + " " + orderItem.getCurrencySymbol(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(orderItem.getFormattedDate(), orderItem.getComment(), DetailView.RowType.REGULAR));
        return details;
    }

    @Override
    public void onClick(View v) {
        cancelButton.setEnabled(false);
        ((CancelOrderActivity) getActivity()).setLoadingIndicator(true);
        sendCancel((CancelOrderActivity) getActivity());
    }

    public void sendCancel(final CancelOrderActivity activity) {
        DeleteOrderRequest request = new DeleteOrderRequest(new DeleteOrderRequest.Listener() {
            @Override
            public void onSuccess(DeleteOrderRequestData data) {
                activity.showOrderResult(orderItem, data);
            }

            @Override
            public void onError(NetworkResult result) {
                activity.showError(result);
            }
        });
        request.getParams().values.put("I-TIMESTAMP", orderItem.getTimeStamp());
        request.getParams().values.put("I-TYPE", orderItem.getType());
        FibiApplication.instance.getSession().enqueue(request);
    }

    /**
     * The server's messages, or the plain success line when it sent none; the button stays off.
     */
    public void showResult(BaseResponseData resultData) {
        ArrayList<BaseMessageEntity.MessagesEntity> messages = resultData != null ? resultData.getMessagesList() : null;
        if (messages != null && !messages.isEmpty()) {
            messagesLayout.setMessages(messages);
        } else {
            messagesLayout.addRtlMessage(getString(R.string.cancel_order_succeed), MessagesLinearLayout.MessageType.MESSAGE);
        }
    }

    /**
     * After a failure the order may be sent again.
     */
    public void enableRetry() {
        cancelButton.setEnabled(true);
    }
}
