/*
 * Binds a layout with a FrameLayout root and one SciPieChartSurface to PieViewHolderBinding. Two
 * slots are mapped: the root in slot 0 and the chart surface in slot 1. The constructor tags the
 * root with this binding and calls invalidateAll. The three overrides manage mDirtyFlags under the
 * object's lock, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.ixvevio.charting.visuals.SciPieChartSurface;

public class PieChartSurfaceBinding extends PieViewHolderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The table is created at its declaration, so the static block only adds the single chart id
     * to it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pieChartSurface, 1);
    }

    public final FrameLayout root;

    public long mDirtyFlags = -1;

    public PieChartSurfaceBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the root slot plus the chart surface.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PieChartSurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SciPieChartSurface) bindings[1]);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The binding must be stored under the dataBinding tag before invalidateAll, so the view
        // already leads back to this binding when the rebind is requested.
        invalidateAll();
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }
}
