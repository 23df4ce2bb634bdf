/*
 * Concrete data binding for an index statistic chart made of a progress bar, a values layout and
 * three chart item views. mapBindings fills a 6-slot array from the root. The private constructor
 * casts the slots into the GtoIndexStatisticsBinding fields and stores itself on the root.
 * mDirtyFlags, guarded by the object's lock, records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOIndexStatisticChartItemView;
import com.evnenix.ui.views.FibiProgressBar;

public class IndexStatisticChartBinding extends GtoIndexStatisticsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The IDs take slots 1 to 5. Slot 0 is the root, which is why mapBindings below is asked
        // for 6 slots.
        sViewsWithIds.put(R.id.chartBar, 1);
        sViewsWithIds.put(R.id.valuesLayout, 2);
        sViewsWithIds.put(R.id.indexValueRight, 3);
        sViewsWithIds.put(R.id.indexValueMiddle, 4);
        sViewsWithIds.put(R.id.indexValueLeft, 5);
    }
    // views
    public final LinearLayout mboundView0;

    public IndexStatisticChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private IndexStatisticChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three chart item views are passed in the order 5, 4, 3. By the ID table that is
        // indexValueLeft, then indexValueMiddle, then indexValueRight. The progress bar (slot 1)
        // comes first and the values layout (slot 2) last.
        super(bindingComponent, root, 0, (FibiProgressBar) bindings[1], (FibiGTOIndexStatisticChartItemView) bindings[5], (FibiGTOIndexStatisticChartItemView) bindings[4], (FibiGTOIndexStatisticChartItemView) bindings[3], (LinearLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has set all 64 bits of mDirtyFlags before this body runs.
        // invalidateAll() narrows them to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone keeps hasPendingBindings() true until executeBindings() resets the
            // flags.
            mDirtyFlags = 0x1L;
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
        // One lock covers the read and the reset, matching invalidateAll() and hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
