/*
 * Binds a row layout of two text columns, right and left, under a linear root layout. The
 * constructor maps three slots, passes the two columns to InterestTableRowBinding and tags the
 * root with this binding before calling invalidateAll. After that, the dirty-flag methods only
 * set, test and clear a pending-rebind bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class ColumnsBinding extends InterestTableRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    static {
        // columnRight takes slot 1 and columnLeft slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.columnRight, 1);
        sViewsWithIds.put(R.id.columnLeft, 2);
    }

    // Invalidate flag
    public long dirtyFlags = -1;
    public ColumnsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ColumnsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The left column (slot 2) is passed before the right column (slot 1), in the order the
        // superclass constructor expects.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock means a concurrent invalidateAll either
            // lands before the copy or leaves a fresh nonzero flag for the next pass.
            this.dirtyFlags = 0;
        }
    }
}
