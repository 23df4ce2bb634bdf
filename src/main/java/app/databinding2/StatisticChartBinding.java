/*
 * Concrete data binding for one statistic chart item made of a value layout, an amount text, an
 * index circle image and a title. mapBindings fills a 5-slot array from the ConstraintLayout root.
 * The private constructor hands slots 1 to 4 to GtoIndexStatisticChartItemViewBinding and keeps
 * the root as mboundView0. It then stores itself on the root and marks a rebind pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StatisticChartBinding extends GtoIndexStatisticChartItemViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chartValueLayout, 1);
        sViewsWithIds.put(R.id.statisticChartAmount, 2);
        sViewsWithIds.put(R.id.indexCircle, 3);
        // Slot 0 is the root, so the array needs 5 entries.
        sViewsWithIds.put(R.id.statisticChartTitle, 4);
    }
    // views
    public final ConstraintLayout mboundView0;

    public StatisticChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private StatisticChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in superclass order: 1 (chartValueLayout), 3 (indexCircle), 2
        // (statisticChartAmount), 4 (statisticChartTitle). The casts check each view's type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[3], (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The all-ones initial flags become 0x1 here, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as a pending rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed atomically with respect to invalidateAll() and hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
