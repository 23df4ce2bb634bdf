/*
 * Fills the detail view for one general order. It reads the OrderItem from the ZenOrderItem held
 * in zenData, writes the order's dates, time, details and percent into the layout, and enables the
 * cancel button according to getCanUndo. Orders of type 410 take their comment from a different
 * field and use the percent field to show getStatusBakash. Pressing cancel hands a cancel intent
 * back as the activity result rather than opening the cancel screen here.
 */
package app.cancelorders.zen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import zen.ZenBaseFragment;

import com.evnenix.R;
import com.evnenix.data.OrderItem;
import com.evnenix.ui.detail_cancel_orders.CancelOrderActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ZenOrderFragment extends ZenBaseFragment {

    public Button cancelButton;
    public OrderItem orderItem;
    public ZenOrderItem zenOrder;

    @Override
    public View createContent() {
        // zenData must be a ZenOrderItem; any other type fails this cast.
        zenOrder = (ZenOrderItem) zenData;
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated against contentContainer for its layout params but not attached to it; the
        // caller receives the returned view.
        View view = inflater.inflate(R.layout.zen_order_layout, contentContainer, false);
        orderItem = zenOrder.orderItem;
        TextView date = (TextView) view.findViewById(R.id.inDate);
        TextView time = (TextView) view.findViewById(R.id.inTime);
        TextView commitDate = (TextView) view.findViewById(R.id.inCommitDate);
        TextView orderDetails = (TextView) view.findViewById(R.id.inOrderDetails);
        TextView percent = (TextView) view.findViewById(R.id.inRibitPrecentage);
        TextView comment = (TextView) view.findViewById(R.id.inComment);
        cancelButton = (Button) view.findViewById(R.id.buttonZenOrder);
        date.setText(orderItem.getFormattedDate());
        time.setText(orderItem.getTime());
        commitDate.setText(orderItem.getFormattedAffectDate());
        orderDetails.setText(orderItem.getDetails());
        percent.setText(orderItem.getPercent());

        // The type must be a decimal integer string, or parseInt throws NumberFormatException.
        int type = Integer.parseInt(orderItem.getType());
        boolean isChequeOrder = type == 410;

        String commentStr;

        if (isChequeOrder) {
            commentStr = orderItem.getSibatDhiya();
        } else {
            commentStr = orderItem.getComment();
        }


        // For a null or empty comment only the comment title is hidden; the comment view keeps the
        // text it has in the layout.
        if (commentStr != null && commentStr.length() > 0) {
            comment.setText(commentStr);
        } else {
            view.findViewById(R.id.commentTitle).setVisibility(View.GONE);
        }

        if (isChequeOrder) {
            TextView titlePercent = (TextView) view.findViewById(R.id.titleRibitPrecentage);
            titlePercent.setText(getString(R.string.order_comment_check_deposit));
            percent.setText(orderItem.getStatusBakash() == null ? "" : orderItem.getStatusBakash());
            ((FibiFontTextView) percent).setFont(getString(R.string.reforma_regular));
            percent.setTextColor(ContextCompat.getColor(getActivity(), R.color.t5));
        }

        cancelButton.setOnClickListener(new CancelClickListener());
        // The click listener is set in both cases; a disabled button delivers no clicks.
        if (orderItem.getCanUndo()) {
            cancelButton.setText(getString(R.string.order_perform_cancel));
            cancelButton.setEnabled(true);
        } else {
            cancelButton.setText(getString(R.string.order_cannot_be_canceled));
            cancelButton.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView currency = (TextView) view.findViewById(R.id.baseZenCurrency);
        // Depends on createContent having already set zenOrder; the currency view belongs to the
        // base layout.
        currency.setText(zenOrder.orderItem.getCurrencySymbol());
    }

    public class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Type 1 with EXTRA_ORDER_ITEM matches the general-order branch of
            // CancelOrdersFragment's startCancelActivity. The intent is not started here: it goes
            // back with RESULT_OK to the activity that started this one, and this activity then
            // finishes.
            Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
            intent.putExtra("EXTRA_ORDER_TYPE", 1);
            intent.putExtra("EXTRA_ORDER_ITEM", orderItem);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
