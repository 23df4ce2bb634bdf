/*
 * Concrete binding for a day cell that maps a ConstraintLayout root, a day label and a
 * current-date mark image into a three-slot array, and hands the two child views to
 * IconTextBaseBinding. With no local fields or includes, invalidateAll only sets bit 0 and
 * schedules a rebind, and executeBindings just clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class CurrentDateMarkBinding extends IconTextBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 goes to the base constructor's second parameter and slot 2 to its first, as the
        // casts below show.
        sViewsWithIds.put(R.id.dayTextView, 1);
        sViewsWithIds.put(R.id.currentDateMark, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CurrentDateMarkBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CurrentDateMarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root layout now that its reference is held.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with a pending full rebind, so the first scheduled pass runs executeBindings
        // once.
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so a concurrent invalidateAll is not
            // overwritten by a stale value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
