/*
 * Binds a stock change percent row: mapBindings gathers the root and three id-marked views into
 * four slots. The private constructor passes arrow (2), percent (3) and title (1) to the base
 * class and keeps slot 0 as rootLayout. It then tags the root with this binding and marks it
 * dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockChangePercentBinding extends StockChangePercentBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 3 in put order; slot 0 is the root read below.
        sViewsWithIds.put(R.id.stockChangePercentageTitle, 1);
        sViewsWithIds.put(R.id.gto_arrow_direction, 2);
        sViewsWithIds.put(R.id.gtoStockChangePercent, 3);
    }
    public final LinearLayout rootLayout;
    /**
     * Starts at -1L, with all bits set; the constructor's invalidateAll() sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public StockChangePercentBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private StockChangePercentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order.
        super(component, root, 0, (ImageView) bindings[2], (PercentTextView) bindings[3], (FibiFontTextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings() on a later frame instead of now.
        requestRebind();
    }
}
