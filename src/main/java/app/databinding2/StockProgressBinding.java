/*
 * Concrete binding for a progress section that maps four slots for
 * GtoStockRecommendationsProgressBarLayoutBinding: a LinearLayout root, a title, a progress bar
 * with values and a note text. Without local fields or includes, the flag methods only record and
 * clear a requested full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class StockProgressBinding extends GtoStockRecommendationsProgressBarLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 index the array from mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.stockProgressBarTitle, 1);
        sViewsWithIds.put(R.id.stockProgressBar, 2);
        sViewsWithIds.put(R.id.statisticsNoteText, 3);
    }

    public final LinearLayout mRoot;

    public StockProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StockProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the order 3, 2, 1: note, progress bar, title.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.stock.gto.overview.views.FibiGTOProgressBarWithValuesView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-rebind bit, then schedules the pass.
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
        // Taken and cleared under the lock, so hasPendingBindings is false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
