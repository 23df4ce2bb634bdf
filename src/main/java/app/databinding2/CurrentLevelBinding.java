/*
 * Concrete binding for a current-level row with four slots: the root LinearLayout in slot 0 and
 * three id-mapped views in slots 1 to 3, all handed to the base constructor. A one-bit dirty flag
 * tracks its state. It binds no local fields, so executeBindings only snapshots and clears the
 * flags.
 */
package app.databinding2;

import android.view.View;

import com.evnenix.R;

public class CurrentLevelBinding extends SelectableRowBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currentLevelTitle, 1);
        sViewsWithIds.put(R.id.mainLevelItemLayout, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    public long mDirtyFlags = -1L;

    public CurrentLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CurrentLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed second, between the title text in slot 1 and the item layout
        // in slot 2.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
        );
        // the root layout is held by the base binding
        this.rowOne.setTag(null);
        // The view-to-binding tag must be set before invalidateAll requests the first rebind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
}
