/*
 * Binding for a layout whose root LinearLayout holds one included buttons-panel layout and an
 * ExpandableListView. The constructor maps the view tree into three slots, hands slots 1 and 2 to
 * the base class, keeps slot 0 as rootLayout and then marks everything dirty. There are no
 * expressions to evaluate, so executeBindings only clears its own flag and runs the included
 * binding. invalidateAll and hasPendingBindings also reach into that child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;

public class DepositsTypeSelectionBinding extends DepositsTypeBaseBinding {
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 2 before the
     * binding is used.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(itemsBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 equals 1 << 1, where 1 is the local-field count this class passes to its base
            // constructor.
            mDirtyFlags = 2;
        }
        // The child is invalidated before requestRebind so that the scheduled pass finds it dirty
        // too.
        itemsBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock, since the child keeps its own flags and lock; a
        // pending child makes the parent pending.
        if (itemsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public DepositsTypeSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 must match the IncludedLayouts size and cover the highest slot: 0 is the root, 1
        // the include and 2 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DepositsTypeSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ExpandableListView) bindings[2], (ButtonsPanelBinding) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes;
     static {
         sIncludes = new ViewDataBinding.IncludedLayouts(3);
     }
    public static final SparseIntArray sViewsWithIds;
     static {
         // Given parent slot 0, the string names the one include, which takes slot 1 with its
         // layout resource. The returned id map then gets the list's id at slot 2.
         sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"deposits_type_info_child_title_item"}, new int[] {1}, new int[] {R.layout.deposits_type_info_child_title_item});
         sViewsWithIds.put(R.id.depositsTypeSelectionInfoList, 2);
    }
}
