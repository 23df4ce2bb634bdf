/*
 * Abstract data-binding base for an expandable stock rating item that can inflate its own layout
 * and exposes the title and percent views as public final fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockRatingItemExpandBaseBinding extends ViewDataBinding {

    public static GtoStockRatingItemExpandBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates gto_stock_rating_item_expand_view with the default binding
        // component and returns the binding created for it; the result type is inferred from this
        // method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.gto_stock_rating_item_expand_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public GtoStockRatingItemExpandBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView root, FibiFontTextView subTitle, FibiFontTextView title, PercentTextView percent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.percent = percent;
    }

    public final PercentTextView percent;

    public final FibiFontTextView title;

}
