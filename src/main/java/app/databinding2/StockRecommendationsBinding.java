/*
 * Concrete data binding for a stock recommendations item: a LinearLayout root holding a CardView
 * with a title, a recommendations text and a success rate shown in a PercentTextView. The
 * constructor maps five slots, hands four views to GtoStockRatingItemExpandBaseBinding, keeps the
 * root and stores itself as the root's binding before requesting a rebind. The three overrides
 * keep dirtyFlags consistent under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockRecommendationsBinding extends GtoStockRatingItemExpandBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * cardView, stockRecommendations, stockSuccessRate and stockAboveTitle take slots 1 to 4, and
     * slot 0 is the root, so mapBindings gets 5.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.stockRecommendations, 2);
        viewsWithIds.put(R.id.stockSuccessRate, 3);
        viewsWithIds.put(R.id.stockAboveTitle, 4);
    }

    public StockRecommendationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private StockRecommendationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base order: cardView (1), stockAboveTitle (4), stockRecommendations (2),
        // stockSuccessRate (3).
        super(bindingComponent, view, 0, (CardView) bindings[1], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[2],
                (PercentTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
                // Nonzero means invalidateAll has run since the last executeBindings, or
                // executeBindings has not run since construction.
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
