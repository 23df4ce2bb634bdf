/*
 * Binds a stock book row. mapBindings fills three slots: the root LinearLayout at slot 0, kept as
 * rootLayout, the item title at slot 1 and the amount title at slot 2. The private constructor
 * hands slot 2 before slot 1 to DualTextBaseBinding. Construction ends in invalidateAll, which
 * sets the dirty flag and requests a rebind; executeBindings clears the flag, and
 * hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockBookItemBinding extends DualTextBaseBinding  {

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public StockBookItemBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StockBookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing slot 2 first puts the amount title in the parent's first text argument. Both
        // slots are FibiFontTextView, so swapping the indices would still compile but exchange the
        // two texts.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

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

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockBookItemTitle, 1);
        sViewsWithIds.put(R.id.stockBookItemAmountTitle, 2);
    }

}
