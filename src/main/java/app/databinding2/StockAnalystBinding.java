/*
 * Binds an analyst dialog and hands its views to PieChartBinding: star count, name and source, a
 * close button, success-rate views, a sentiment pie chart with its percent label, and average
 * target and excess return views. The root linear layout stays here. The constructor maps twelve
 * slots, clears the root tag, stores the binding on the root and invalidates. As in the other flat
 * bindings, invalidateAll sets the dirty flag, hasPendingBindings reads it and executeBindings
 * clears it, all under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public class StockAnalystBinding extends PieChartBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockNumOfStars, 1);
        sViewsWithIds.put(R.id.analystNameAndSource, 2);
        sViewsWithIds.put(R.id.closeDialogButton, 3);
        sViewsWithIds.put(R.id.successPercentsLayout, 4);
        sViewsWithIds.put(R.id.successRate, 5);
        sViewsWithIds.put(R.id.pieSentimentsLayout, 6);
        sViewsWithIds.put(R.id.pieChartSurfaceSentiments, 7);
        sViewsWithIds.put(R.id.piePercentValue, 8);
        sViewsWithIds.put(R.id.excessSuccessLayout, 9);
        sViewsWithIds.put(R.id.averageTargetLevel, 10);
        sViewsWithIds.put(R.id.excessReturn, 11);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public StockAnalystBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twelve slots: root 0 and ids 1 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StockAnalystBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: 2 name and source, 10 average target, 3 close
        // button, 11 excess return, 9 excess layout, 7 pie chart, 8 pie percent, 6 pie layout, 1
        // stars, 4 success layout, 5 success rate.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[10],
                (ImageButton) bindings[3], (PercentTextView) bindings[11], (LinearLayout) bindings[9],
                (SciPieChartSurface) bindings[7], (PercentTextView) bindings[8], (FrameLayout) bindings[6],
                (FibiFontTextView) bindings[1], (LinearLayout) bindings[4], (FibiFontTextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping to zero under the lock means a concurrent invalidateAll either lands before
            // and is cleared here, or lands after and shows as pending again.
            mDirtyFlags = 0;
        }

    }
}
