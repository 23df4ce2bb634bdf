/*
 * Concrete GtoStockIndexListHeaderBinding for an index summary row. Three text ids map to slots 1
 * to 3, mapBindings fills a 4-slot array, the three text views go to the superclass in slot order,
 * and slot 0 is kept as the root LinearLayout. Dirty state is one long that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class IndexInfoBinding extends GtoStockIndexListHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the bindings indexes read in the private constructor. For
        // example, indexName at slot 3 becomes the third superclass argument.
        sViewsWithIds.put(R.id.indexBaseRateChangePercentage, 1);
        sViewsWithIds.put(R.id.indexDailyNISRevenue, 2);
        sViewsWithIds.put(R.id.indexName, 3);
    }
    // views
    public final LinearLayout rootLayout;

    public IndexInfoBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private IndexInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 1L before requestRebind keeps hasPendingBindings true until the rebind runs.
            mDirtyFlags = 1L;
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
        // This shares the lock with invalidateAll, so an invalidation that arrives after the reset
        // stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
