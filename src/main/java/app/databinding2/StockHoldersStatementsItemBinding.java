/*
 * Base binding for one stock holders statement row, holding its title, subtitle, amount and icon
 * views as public fields. The static inflate method creates it from the list item layout with the
 * default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class StockHoldersStatementsItemBinding extends ViewDataBinding {
    public final FibiFontTextView titleText;
    public final FibiFontTextView subtitleText;
    public final AmountTextView amountText;
    public final ImageView iconImage;

    public static StockHoldersStatementsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only because the binding the library creates for
        // gto_stock_holders_statements_list_item extends this class.
        return (StockHoldersStatementsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.gto_stock_holders_statements_list_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Stores the four views in the order given; a subclass must pass them already cast from its
     * mapped layout.
     */
    public StockHoldersStatementsItemBinding(Object bindingComponent, View rootView, int localFieldCount, FibiFontTextView titleText, FibiFontTextView subtitleText, AmountTextView amountText, ImageView iconImage) {
        super(bindingComponent, rootView, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.iconImage = iconImage;
    }
}
