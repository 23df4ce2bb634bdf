/*
 * Concrete data binding for a stock card layout: a LinearLayout root wrapping a CardView with
 * title, base rate, period and days-to-expiry text views and a divider. The constructor maps seven
 * slots, passes six views to FourTextBaseBinding in that base's parameter order, keeps the root
 * and registers itself as the root's binding. dirtyFlags, guarded by the object lock, is set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockCardBinding extends FourTextBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Six ids take slots 1 to 6 and the root takes slot 0, hence the 7 given to mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.frame, 1);
        viewsWithIds.put(R.id.stockTitle, 2);
        viewsWithIds.put(R.id.assetBaseRate, 3);
        viewsWithIds.put(R.id.viewDivider, 4);
        viewsWithIds.put(R.id.period, 5);
        viewsWithIds.put(R.id.daysToExpiry, 6);
    }

    public StockCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private StockCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Reordered for the base: assetBaseRate (3), daysToExpiry (6), frame (1), period (5),
        // stockTitle (2), viewDivider (4).
        super(bindingComponent, view, 0, (FibiFontTextView) bindings[3], (FibiFontTextView) bindings[6], (CardView) bindings[1],
                (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[2], (View) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // For example, right after construction hasPendingBindings returns true because dirtyFlags
        // is 1, and it returns false once the scheduled executeBindings has set the flag to 0.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
