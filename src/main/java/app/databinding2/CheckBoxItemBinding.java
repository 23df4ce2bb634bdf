/*
 * Concrete data binding for the checkbox item layout. The public constructor has mapBindings fill
 * a 14-slot array from the inflated root. The private constructor casts those slots into the
 * AbstractCheckBoxItemBinding fields, stores itself on the root and marks a rebind pending. The
 * three flag methods share mDirtyFlags under the object's lock; executeBindings() clears it and
 * sets no view values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CheckBoxItemBinding extends AbstractCheckBoxItemBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slots start at 1 because slot 0 holds
     * the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1layout, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 3);
        sViewsWithIds.put(com.evnenix.nativeapp.R.id.subTitle, 4);
        sViewsWithIds.put(R.id.link, 5);
        sViewsWithIds.put(R.id.legalnote, 6);
        sViewsWithIds.put(R.id.moreInfoIcon, 7);
        sViewsWithIds.put(R.id.more_info_layout, 8);
        sViewsWithIds.put(R.id.more_info_title, 9);
        sViewsWithIds.put(R.id.more_info_notes_container, 10);
        sViewsWithIds.put(R.id.more_info_note, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.seperator, 13);
    }
    // views
    public final ConstraintLayout mboundView0;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 14 slots: the root at 0 plus the indexes 1 to 13 taken from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. bindings[12]
        // (barrier) comes first, then bindings[2] for checkBox. bindings[4] becomes subTitle and
        // bindings[3] becomes title. If a view in the layout has a different type, the cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (Barrier) bindings[12], (CheckBox) bindings[2], (LinearLayout) bindings[1], (FibiFontTextView) bindings[6], (FibiFontTextView) bindings[5], (ImageButton) bindings[7], (LinearLayout) bindings[8], (FibiFontTextView) bindings[11], (LinearLayout) bindings[10], (FibiFontTextView) bindings[9], (View) bindings[13], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is stored under the dataBinding key on
        // the next line.
        this.mboundView0.setTag(null);

        // This keyed tag lets DataBindingUtil.getBinding(root) find this binding later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers set all flag bits before this point. invalidateAll() narrows them to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is set, so hasPendingBindings() is true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this object's
        // monitor.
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
            // Read and reset share the lock used by invalidateAll() and hasPendingBindings(), so a concurrent invalidateAll() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
