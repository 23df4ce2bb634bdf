/*
 * Binding for a layout with three selection text views under a LinearLayout root. Four slots are
 * mapped: selection0 to selection2 pass to GtoRenvevioMultiSwitchViewBinding in slot order, and
 * the root becomes rootLayout. mDirtyFlags, under this object's lock, tracks pending rebinds, and
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class SelectionItemsBinding extends GtoRenvevioMultiSwitchViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    /**
     * 4 slots: the root at 0 plus selection0, selection1 and selection2 at 1 to 3.
     */
    public SelectionItemsBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)); }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private SelectionItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root,
            0, (FibiFontTextView)bindings[1], (FibiFontTextView)bindings[2],
            (FibiFontTextView)bindings[3]);
        ((LinearLayout)bindings[0]).setTag( null);
        this.rootLayout = (LinearLayout)bindings[0];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll(); }

    /**
     * 1L is the invalidate-all bit for a binding with zero local fields.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; }
        requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false; }

    /**
     * Reads and clears under the lock, so a later invalidateAll sets the flag again.
     */
    @Override public void executeBindings() { synchronized(this) { long dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; } }

    static { sViewsWithIds = new SparseIntArray();
        SelectionItemsBinding.sViewsWithIds.put(R.id.selection0, 1); SelectionItemsBinding.sViewsWithIds.put(R.id.selection1, 2); SelectionItemsBinding.sViewsWithIds.put(R.id.selection2, 3); }}
