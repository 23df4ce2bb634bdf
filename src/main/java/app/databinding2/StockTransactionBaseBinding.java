/*
 * Abstract holder for a stock transaction row with a date text, an icon and two AmountTextViews.
 * The constructor forwards the standard arguments to ViewDataBinding and stores each view in a
 * final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockTransactionBaseBinding extends ViewDataBinding {

    public final AmountTextView amount;
    public final AmountTextView amountPrice;
    public final FibiFontTextView date;
    public final ImageView icon;

    public StockTransactionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView date, ImageView icon, AmountTextView amount, AmountTextView amountPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.amountPrice = amountPrice;
        this.date = date;
        this.icon = icon;
    }
}
