/*
 * Concrete binding for a credit card item layout. mapBindings collects eighteen slots, and the
 * private constructor casts seventeen of them into the superclass constructor in that
 * constructor's parameter order, keeping slot 0, the ConstraintLayout root, as rootLayout. The
 * root is then tagged with this binding and fully invalidated. mDirtyFlags, guarded by this
 * object's lock, records whether a rebind is pending, and executeBindings clears it without
 * touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CreditCardItemBinding extends ProgressItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * 18 slots are the root at index 0 plus the ids 1 to 17 registered in the static block.
     */
    public CreditCardItemBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)); }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private CreditCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent,
            root, 0, (LinearLayout)bindings[15], (ImageView)bindings[16],
            (FibiFontTextView)bindings[17], (FibiFontTextView)bindings[7],
            (FibiFontTextView)bindings[8], (ImageView)bindings[4], (FibiFontTextView)bindings[10],
            (FibiFontTextView)bindings[9], (FibiFontTextView)bindings[14], (ImageView)bindings[13],
            (FibiFontTextView)bindings[11], (ImageView)bindings[2], (LinearLayout)bindings[6],
            (ProgressBar)bindings[5], (LinearLayout)bindings[12], (ConstraintLayout)bindings[3],
            (LinearLayout)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag( null);
        // The same slot 0 object that had its tag cleared just above is kept here as the root
        // field.
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Tagging the root and invalidating come after rootLayout is set, so the first scheduled
        // rebind sees a fully built object.
        root.setTag( androidx.databinding.library.R.id.dataBinding, this); invalidateAll(); }

    /**
     * 1L is the single invalidate-all bit for a binding with zero local fields, matching the 0
     * passed to super.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 1L; }
        requestRebind(); }

    /**
     * True from construction until the first executeBindings, since construction ends with
     * invalidateAll setting the flag to 1.
     */
    @Override public boolean hasPendingBindings() { synchronized(this) { if (mDirtyFlags != 0) return true; }
        return false; }

    /**
     * Snapshot and reset share one lock with invalidateAll, so a concurrent invalidation either
     * lands before the reset or sets the flag again after it.
     */
    @Override public void executeBindings() { synchronized(this) { long dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; } }

    static { sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example,
        // menuButton at 2 reaches super as the ImageView bindings[2], and
        // blockedCardSelectionLayout at 15 as its first LinearLayout argument.
        CreditCardItemBinding.sViewsWithIds.put(R.id.underCardLayer, 1); CreditCardItemBinding.sViewsWithIds.put(R.id.menuButton, 2); CreditCardItemBinding.sViewsWithIds.put(R.id.shadowLayout, 3);
        CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardImage, 4); CreditCardItemBinding.sViewsWithIds.put(R.id.progressBar, 5); CreditCardItemBinding.sViewsWithIds.put(R.id.popUpActionsMenu, 6);
        CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardAction1, 7); CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardAction2, 8); CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardNum, 9);
        CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardName, 10); CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardWarning, 11); CreditCardItemBinding.sViewsWithIds.put(R.id.selectionCardLayout, 12);
        CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardSelectionIndicator, 13); CreditCardItemBinding.sViewsWithIds.put(R.id.creditCardSelectText, 14); CreditCardItemBinding.sViewsWithIds.put(R.id.blockedCardSelectionLayout, 15);
        CreditCardItemBinding.sViewsWithIds.put(R.id.blockedSelectionIndicator, 16); CreditCardItemBinding.sViewsWithIds.put(R.id.blockedText, 17); }}
