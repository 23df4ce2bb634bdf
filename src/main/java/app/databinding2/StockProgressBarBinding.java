/*
 * Binds a stock progress bar layout with a title and a score-marks progress bar, and no includes.
 * The public constructor has mapBindings fill a three-slot array; the private one passes the two
 * views to GtoStockProgressBarLayoutBinding, keeps the root LinearLayout and tags the root with
 * itself, and invalidateAll marks a lock-guarded dirty-flag word and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class StockProgressBarBinding extends GtoStockProgressBarLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.stockProgressBarTitle, 1);
        viewsWithIds.put(R.id.stockProgressBar, 2);
    }

    // views
    public final LinearLayout rootLayout;

    public StockProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private StockProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar at slot 2 is passed before the title at slot 1.
        super(bindingComponent, root, 0,
                (com.evnenix.ui.stock.gto.stock.views.FibiGTOProgressBarWithScoreMarksView) bindings[2], (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Runs after the dirtyFlags initializer, which Java executes before the constructor body
        // despite its place at the end of the class, so the flags end as 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no includes to consult, only this binding's own flags decide the result.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
