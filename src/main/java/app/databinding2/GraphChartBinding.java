/*
 * Binding for a layout whose ConstraintLayout root holds two FrameLayouts found by id. The
 * constructor maps three slots, passes slots 1 and 2 to TwoFrameBaseBinding and keeps slot 0 as
 * rootLayout. With no local fields or includes, its binding state is one dirty bit guarded by the
 * object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class GraphChartBinding extends TwoFrameBaseBinding {
    /**
     * Overwritten by the constructor's invalidateAll, so a built instance starts at 1 rather than
     * -1.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag bit in use, since the base receives zero local fields.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings clears it under, so a concurrent pass
            // is seen consistently.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public GraphChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GraphChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the view with graphProgressBarView's id and slot 2 the one with
        // gto_chart_layout's, as set in sViewsWithIds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Done last, after all fields are set, because it schedules a bind pass.
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.graphProgressBarView, 1);
        sViewsWithIds.put(R.id.gto_chart_layout, 2);
    }

}
