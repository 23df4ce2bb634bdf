/*
 * RecyclerView holder for an expandable notification row that carries a trading order. It caches
 * the header date and name, the general and trading content layouts, the symbol, price and
 * quantity texts, a confirm button and a divider. The setters only write text; showing or hiding
 * the layouts is left to code using the public fields.
 */
package ui.holders;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

public class NotificationTradingHolder extends RecyclerView.ViewHolder {
    public TextView expandDate,expandName;
    public RelativeLayout contentLayout,tradingContent;
    public TextView expandDateTrading, tradingSymbol, tradingPriceValue, tradingQuantityValue;
    public Button confirmButton;
    public View divider;

    public NotificationTradingHolder(View itemView) {
        super(itemView);

        expandDate = (TextView) itemView.findViewById(R.id.expand_notification_date);
        expandName = (TextView) itemView.findViewById(R.id.expand_notification_name);
        contentLayout = (RelativeLayout) itemView.findViewById(R.id.notification_content);
        tradingContent = (RelativeLayout) itemView.findViewById(R.id.notification_trading_content);
        tradingSymbol = (TextView) itemView.findViewById(R.id.notification_trading_symbol);
        tradingPriceValue = (TextView) itemView.findViewById(R.id.notification_trading_price_value);
        tradingQuantityValue = (TextView) itemView.findViewById(R.id.notification_trading_quantity_value);
        confirmButton = (Button) itemView.findViewById(R.id.confirm_order_button);
        divider = itemView.findViewById(R.id.notification_divider);
        // The trading section has its own date view, separate from the header's expandDate.
        expandDateTrading = (TextView) itemView.findViewById(R.id.expand_notification_date_trading);
    }

    /**
     * The value is shown as given, so any price formatting must happen before the call.
     */
    public void setTradingPrice(String value) {
        this.tradingPriceValue.setText(value);
    }

    public void setTradingQuantity(String value) {
        this.tradingQuantityValue.setText(value);
    }

    public void setTradingSymbol(String value) {
        this.tradingSymbol.setText(value);
    }
}
