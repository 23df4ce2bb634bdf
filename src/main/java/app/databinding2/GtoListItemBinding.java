/*
 * Concrete binding for a list row under a LinearLayout root, whose views are all found by id: a
 * direction arrow, a change percentage, turnover and amount values, a title and a round icon. The
 * seven mapped slots go to GtoOverviewTopIndexStatisticsListItemBinding in its parameter order.
 * The flag methods only track a requested full rebind, because nothing is bound by expression.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class GtoListItemBinding extends GtoOverviewTopIndexStatisticsListItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets the slot number its view occupies in the array built by mapBindings.
        sViewsWithIds.put(R.id.gto_arrow_direction, 1);
        sViewsWithIds.put(R.id.changePercentage, 2);
        sViewsWithIds.put(R.id.gtoListItemTurnover, 3);
        sViewsWithIds.put(R.id.gtoListItemAmount, 4);
        sViewsWithIds.put(R.id.gtoListItemTitle, 5);
        sViewsWithIds.put(R.id.stockMarketRoundIcon, 6);
    }

    public final android.widget.LinearLayout mRoot;

    public GtoListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 covers the root at slot 0 and the id slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GtoListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slots 2, 1, 4, 5, 3, 6. Slots 3 and 4 are both AmountTextView, so
        // swapping them would still compile but would mix up turnover and amount.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.PercentTextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.evnenix.ui.views.AmountTextView) bindings[4]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[5]
                , (com.evnenix.ui.views.AmountTextView) bindings[3]
                , (android.widget.ImageView) bindings[6]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag now that the reference is kept.
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit, because this binding declares zero local fields.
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
            // Reset under the lock, so later hasPendingBindings calls return false until another
            // invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
