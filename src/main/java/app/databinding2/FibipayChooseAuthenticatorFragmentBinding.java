/*
 * Concrete binding for a layout with a title, a line view and a RecyclerView under a
 * ConstraintLayout root, mapped into four slots for RecyclerTitleBaseBinding. It has no local
 * fields or includes, so its flags only track a requested full rebind, which executeBindings
 * clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.ts.sdk.R;

public class FibipayChooseAuthenticatorFragmentBinding extends RecyclerTitleBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title id comes from com.ts.sdk.R, while the line and list ids come from
        // com.evnenix.R; each maps to its own slot.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.upperLine, 2);
        sViewsWithIds.put(com.evnenix.R.id.recyclerView, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public FibipayChooseAuthenticatorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root at slot 0 and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FibipayChooseAuthenticatorFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 1, 2 to match the base constructor: list, title, line.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L marks a full rebind; no other bits are used, because no local fields are
            // declared.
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
            // Clearing under the lock lets hasPendingBindings return false until the next
            // invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
