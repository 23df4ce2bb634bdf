/*
 * Concrete GtoStockGraphBinding for a stock recommendations chart. The single chart surface id
 * maps to slot 1 and mapBindings fills a 2-slot array. The chart surface view goes to the
 * superclass, and slot 0 is kept as a ConstraintLayout root. Dirty tracking is one long that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class StockRecommendationsChartBinding extends GtoStockGraphBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stockRecommendationsChartSurface, 1);
    }
    // views
    public final ConstraintLayout rootLayout;

    public StockRecommendationsChartBinding(DataBindingComponent component, View view) {
        // Two slots: 0 for the root and 1 for the chart surface.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    private StockRecommendationsChartBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (com.ixvevio.charting.visuals.IxveVioSurface) bindings[1]
            );
        // Unlike the LinearLayout roots elsewhere in this package, this root is cast to
        // ConstraintLayout, so the layout's top element must be one.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L keeps hasPendingBindings true until executeBindings resets the flag to 0.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
