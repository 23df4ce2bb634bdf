/*
 * Binds a statistics section with two pie charts, each paired with a progress bar, under an
 * included legend row layout. The constructor maps six slots and hands the charts, bars and the
 * legend's binding to the parent, keeping the root layout itself. Execution, invalidation and
 * pending checks forward to the legend binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public class PieChartsBinding extends ChartsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public PieChartsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, legend include 1, then charts and progress bars in 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PieChartsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The analyst and sentiments charts (2, 4) come before their bars (3, 5). Slot 1 is the
        // included legend, cast to StatisticChartRowBinding.
        super(bindingComponent, root, 1, (SciPieChartSurface)bindings[2], (SciPieChartSurface)bindings[4], (ProgressBar)bindings[3], (ProgressBar)bindings[5], (StatisticChartRowBinding)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The legend's own pass runs after this binding clears its flags.
        executeBindingsOn(this.legendBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending legend alone is enough to report pending.
        if (this.legendBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the legend before requestRebind keeps both in the same scheduled pass.
        this.legendBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Passes 0 here, where the other bindings with an include pass 1, and puts the legend row
        // layout in slot 1. sIncludes is assigned first because this call reads it.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"stock_details_items_row_layout"}, new int[] {1}, new int[] {R.layout.stock_details_items_row_layout});
        sViewsWithIds.put(R.id.pieChartSurfaceAnalyst, 2);
        sViewsWithIds.put(R.id.progressBarAnalyst, 3);
        sViewsWithIds.put(R.id.pieChartSurfaceSentiments, 4);
        sViewsWithIds.put(R.id.progressBarInsider, 5);
    }

}
