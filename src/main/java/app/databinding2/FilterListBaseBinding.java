/*
 * Abstract binding for a filtered list layout: a linear root, a filter view and a RecyclerView,
 * stored as public final fields when a subclass constructor passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.FibiFilterView;

public abstract class FilterListBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final FibiFilterView filterView;
    public final RecyclerView recyclerView;

    public FilterListBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, FibiFilterView filterView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.filterView = filterView;
        this.recyclerView = recyclerView;
    }
}
