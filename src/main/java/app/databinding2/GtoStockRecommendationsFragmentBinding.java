/*
 * Wires the stock recommendations screen, a filter view and a RecyclerView inside a list layout,
 * into a data binding. The library maps the root and three id-tagged views into one array, and the
 * private constructor passes the three views to the base class and keeps the root as rootLayout7.
 * No variables are bound, so mDirtyFlags alone tracks pending work, set by invalidateAll and
 * cleared under the lock by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.FibiFilterView;

public class GtoStockRecommendationsFragmentBinding extends FilterListBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterView, 1);
        sViewsWithIds.put(R.id.stockRecommendationsRecyclerView, 2);
        // filterListLayout takes slot 3 even though the constructor passes it to the base first.
        sViewsWithIds.put(R.id.filterListLayout, 3);
    }
    // Initializes a new instance of the data-binding component for initializing all the UI components and binding the data
    public GtoStockRecommendationsFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        // 4 is the root in slot 0 plus the three id-mapped views.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private GtoStockRecommendationsFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Argument order is slot 3 (list layout), then 1 (filter view), then 2 (RecyclerView),
        // which is the base class's order, not the slot order.
        super(bindingComponent, rootView, 0, (LinearLayout) bindings[3], (FibiFilterView) bindings[1], (RecyclerView) bindings[2]);
        // initializing view fields
        this.rootLayout7 = (LinearLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Will hold consistent (copy) of current component/variable field and values for this binding execution
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to a single bit; a rebind is requested only after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
