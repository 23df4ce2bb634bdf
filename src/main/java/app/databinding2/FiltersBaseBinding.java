/*
 * Abstract ViewDataBinding base for a filter layout: its constructor passes the component, root
 * and local field count to the superclass and keeps the periods and stocks filter views as final
 * public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiFilterView;

public abstract class FiltersBaseBinding extends ViewDataBinding {

    public FiltersBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FibiFilterView _filterPeriods
        , FibiFilterView _filterStocks
        , LinearLayout _filtersLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterPeriods = _filterPeriods;
        this.filterStocks = _filterStocks;
    }

    public final FibiFilterView filterPeriods;
    public final FibiFilterView filterStocks;
}
