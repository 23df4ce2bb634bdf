/*
 * Abstract binding base for a fund-details layout made of two CardRowBaseBinding summary rows, two
 * containers, a filter view and a list. The constructor forwards the component, root and field
 * count to ViewDataBinding, stores the views and registers both summary rows as bindings contained
 * in this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.ui.views.FibiFilterView;

public abstract class GtoStockFundDetailsLayoutBinding extends ViewDataBinding {


    @NonNull
    public final CardRowBaseBinding summaryTop;


    @NonNull
    public final CardRowBaseBinding summaryBottom;


    @NonNull
    public final LinearLayout firstContainer;


    @NonNull
    public final LinearLayout secondContainer;


    @NonNull
    public final FibiFilterView filterView;


    @NonNull
    public final RecyclerView listView;

    public GtoStockFundDetailsLayoutBinding(Object bindingComponent, View view, int localFieldCount,
            CardRowBaseBinding summaryTop, CardRowBaseBinding summaryBottom,
            LinearLayout linearLayout, LinearLayout secondContainer,
            FibiFilterView filterView, RecyclerView listView,
            LinearLayout filterListContainer) {
        super(bindingComponent, view, localFieldCount);
        this.summaryTop = summaryTop;
        // Each nested binding is registered with setContainedBinding; plain views such as the
        // containers need no such call.
        setContainedBinding(this.summaryTop);
        this.summaryBottom = summaryBottom;
        setContainedBinding(this.summaryBottom);
        // The parameter linearLayout is stored as firstContainer.
        this.firstContainer = linearLayout;
        this.secondContainer = secondContainer;
        this.filterView = filterView;
        this.listView = listView;
    }
}
