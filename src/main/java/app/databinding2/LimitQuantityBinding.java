/*
 * Binds a limit and quantity row with a rate change: mapBindings puts the root in slot 0 and the
 * four id-marked views in slots 1 to 4. The private constructor passes them to the base class and
 * keeps slot 0 as rootLayout. It then tags the root with this binding and marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;

public class LimitQuantityBinding extends PercentAmountBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limit, 1);
        sViewsWithIds.put(R.id.gto_arrow_direction, 2);
        sViewsWithIds.put(R.id.baseRateChangePercentage, 3);
        sViewsWithIds.put(R.id.quantity, 4);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LimitQuantityBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LimitQuantityBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Order is percent (3), arrow (2), limit (1), quantity (4); limit and quantity are both
        // AmountTextView, so mixing up slots 1 and 4 compiles and binds them the wrong way round.
        super(component, root, 0, (PercentTextView) bindings[3], (ImageView) bindings[2], (AmountTextView) bindings[1], (AmountTextView) bindings[4]);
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
            // Clearing leaves hasPendingBindings() false until the next invalidateAll().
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
        requestRebind();
    }
}
