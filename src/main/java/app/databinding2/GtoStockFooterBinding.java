/*
 * Base binding for a stock more-info footer that exposes one text view, stored from the
 * moreInfoTextView parameter as helpButton.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

public abstract class GtoStockFooterBinding extends androidx.databinding.ViewDataBinding {

    public final com.evnenix.ui.views.fonts.FibiFontTextView helpButton;

    /**
     * Inflates the footer layout with the default binding component and casts the result; with
     * attachToRoot true, the view is added to root.
     */
    public static GtoStockFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (GtoStockFooterBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
            R.layout.gto_stock_more_info_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public GtoStockFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.evnenix.ui.views.fonts.FibiFontTextView moreInfoTextView) {
        super(_bindingComponent, _root , _localFieldCount);
        this.helpButton = moreInfoTextView;
    }

}
