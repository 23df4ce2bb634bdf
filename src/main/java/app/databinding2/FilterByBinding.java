/*
 * Concrete data binding for a filter row layout. Its constructor maps the root and four tagged
 * views in one pass and passes them to CardRowBaseBinding. It then tags the root with this binding
 * and marks everything dirty. The dirtyFlags field ties invalidateAll, executeBindings and
 * hasPendingBindings together under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FilterByBinding extends CardRowBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Layout ids take slot indices 1 to 4; mapBindings is told there are 5 slots so that slot 0
     * can hold the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(R.id.filterByTV, 1);
        viewsWithIds.put(R.id.filterViewIcon, 2);
        viewsWithIds.put(R.id.filterIcon, 3);
        viewsWithIds.put(R.id.bottomDivider, 4);
    }

    public FilterByBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private FilterByBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments move from slot order to the base's parameter order: bottomDivider (4),
        // filterByTV (1), filterIcon (3), filterViewIcon (2), then the root layout (0).
        super(bindingComponent, view, 0, (View) bindings[4], (FibiFontTextView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the tag on the base's row view after mapping.
        this.row.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules executeBindings, which resets it to 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
