/*
 * Binds an expandable text-entry item: the view tree is mapped once into six slots, slot 0 (the
 * root constraint layout) stays here and slots 1 to 5 go to the base binding. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock. A rebind is
 * requested during construction, and executeBindings only snapshots and clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ts.sdk.R;

public class ExpandableEditTextItemBinding extends InputFieldBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    public ExpandableEditTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is one more than the highest mapped index, 5 for editText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private ExpandableEditTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id: editText (5), expanArrow (3), line (2),
        // preview_title (4), title (1). Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0, (EditText) bindings[5], (ImageView) bindings[3], (View) bindings[2], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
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
        // Copying and clearing in one synchronized block means a concurrent invalidateAll either
        // lands before the snapshot or leaves the binding dirty for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    static {
        // title comes from a different R class than the other four ids.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.evnenix.R.id.line, 2);
        sViewsWithIds.put(com.evnenix.R.id.expanArrow, 3);
        sViewsWithIds.put(com.evnenix.R.id.preview_title, 4);
        sViewsWithIds.put(com.evnenix.R.id.editText, 5);
    }
}
