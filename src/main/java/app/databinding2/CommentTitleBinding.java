/*
 * Binds a title row layout: the view tree is walked once into a five-slot array, slot 0 (the root
 * constraint layout) is kept here and slots 1 to 4 go to the base binding. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock. Construction
 * requests a rebind, and executeBindings only snapshots and clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class CommentTitleBinding extends ValueRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public CommentTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 5 is one more than the largest index in sViewsWithIds (4), leaving slot 0 for
        // the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private CommentTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id, not index order: barrier (3),
        // commentContainer (4), subTitle (2), title (1).
        super(bindingComponent, root, 0, (Barrier) bindings[3], (LinearLayout) bindings[4], (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Removes the layout tag from the root view after mapping; the binding is then stored
        // under the dataBinding key, where DataBindingUtil.getBinding(root) looks it up.
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
            }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // The ids come from three different R classes; if an id does not match the layout,
        // mapBindings leaves that slot null and null reaches the base constructor.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 2);
        sViewsWithIds.put(com.evnenix.R.id.barrier, 3);
        sViewsWithIds.put(com.evnenix.R.id.commentContainer, 4);
    }
}
