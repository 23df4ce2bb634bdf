/*
 * Binds a row of option trade controls: the view tree is mapped into ten slots, slot 0 (the root
 * linear layout) stays here and slots 1 to 9 go to the base binding. Those slots hold two
 * clickable texts, a divider and six image buttons split between call and put. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock, and
 * executeBindings only clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class OptionTradeButtonsBinding extends GtoExpandItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so a rebind is reported as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    public OptionTradeButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 is slot 0 plus indices 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared between the base class and this class.
    private OptionTradeButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical order of view id, so call and put views alternate:
        // clickableRenvevioCall (5), clickableRenvevioPut (1), dividerRight (9), then gto_buyCall
        // (8) and gto_buyPut (4), and so on. Changing an index in the static block requires
        // changing the matching bindings index here.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[1], (View) bindings[9], (ImageButton) bindings[8], (ImageButton) bindings[4], (ImageButton) bindings[7], (ImageButton) bindings[3], (ImageButton) bindings[6], (ImageButton) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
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
        // Put ids take indices 1 to 4 and call ids take 5 to 8, both in the order clickable,
        // write, sell, buy; the divider is last at 9.
        sViewsWithIds.put(R.id.clickableRenvevioPut, 1);
        sViewsWithIds.put(R.id.gto_writeOptionPut, 2);
        sViewsWithIds.put(R.id.gto_sellPut, 3);
        sViewsWithIds.put(R.id.gto_buyPut, 4);
        sViewsWithIds.put(R.id.clickableRenvevioCall, 5);
        sViewsWithIds.put(R.id.gto_writeOptionCall, 6);
        sViewsWithIds.put(R.id.gto_sellCall, 7);
        sViewsWithIds.put(R.id.gto_buyCall, 8);
        sViewsWithIds.put(R.id.dividerRight, 9);
    }
}
