/*
 * Concrete binding for a cell showing a title, an amount and a date text. The root
 * ConstraintLayout takes slot 0, and three views mapped by id take slots 1 to 3, all filled by
 * mapBindings from the root. It binds no local fields, so its only state is mDirtyFlags, which
 * invalidateAll sets to 0x1 and executeBindings zeroes.
 */
package app.databinding2;

import android.view.View;

import com.evnenix.R;

public class ZalreVikGtoBinding extends GtoIndexesListFirstCellBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.capital_market_gto_title_text_view, 1);
        sViewsWithIds.put(R.id.capital_market_gto_amount_text_view, 2);
        sViewsWithIds.put(R.id.capital_market_gto_right_to_date, 3);
    }

    /**
     * -1L marks every bit dirty, so the binding reports pending work from creation until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ZalreVikGtoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ZalreVikGtoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is the amount (slot 2, as AmountTextView), then slot 3, then the title in
        // slot 1.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.AmountTextView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * True while any flag bit is set; there are no included bindings to consult.
     */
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
