/*
 * Binds the filters layout: mapBindings gathers the root and three id-marked views into four
 * slots. The private constructor gives the two filter views and the filters container to the base
 * class and keeps slot 0 as rootLayout. It then tags the root with this binding and marks it
 * dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.FibiFilterView;

public class FiltersLayoutBinding extends FiltersBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow put order: filtersLayout 1, filterStocks 2, filterPeriods 3.
        sViewsWithIds.put(R.id.filtersLayout, 1);
        sViewsWithIds.put(R.id.filterStocks, 2);
        sViewsWithIds.put(R.id.filterPeriods, 3);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FiltersLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FiltersLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The filter arguments run periods then stocks, so slot 3 goes before slot 2; both are
        // FibiFilterView, and swapping them would compile but bind the wrong view.
        super(component, root, 0, (FibiFilterView) bindings[3], (FibiFilterView) bindings[2], (LinearLayout) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
