/*
 * Binds a stock news filter screen: the view tree is mapped into six slots, slot 0 (the root
 * linear layout) stays here and slots 1 to 5 go to the base binding. The three overrides share
 * mDirtyFlags under the object's lock. Construction requests a rebind, and executeBindings only
 * snapshots and clears the flags.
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
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockNewsFilterBinding extends FilterListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so a pending rebind is reported until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public StockNewsFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one more than the largest mapped index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private StockNewsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id: filterListLayout (2), filterView (1),
        // stockMayaNews (3), stockNewsRecyclerView (5), topDivider (4).
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (FibiFilterView) bindings[1], (FibiFontTextView) bindings[3], (RecyclerView) bindings[5], (View) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding dirty; requestRebind schedules
                // executeBindings for later.
                mDirtyFlags = 1;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // Each index must stay below the array size 6 given to mapBindings and match the bindings
        // index cast in the constructor.
        sViewsWithIds.put(R.id.filterView, 1);
        sViewsWithIds.put(R.id.filterListLayout, 2);
        sViewsWithIds.put(R.id.stockMayaNews, 3);
        sViewsWithIds.put(R.id.topDivider, 4);
        sViewsWithIds.put(R.id.stockNewsRecyclerView, 5);
    }
}
