/*
 * Concrete ArrowRateBinding for an index row with no bound expressions. mapBindings fills six
 * slots, and the root FrameLayout in slot 0 is handed to the parent as rootLayout instead of being
 * kept in a local field. After tagging the root with this binding, invalidateAll leaves one dirty
 * bit and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoIndexBindingImpl extends ArrowRateBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only ids 1 to 5 are listed; the root is slot 0 and has no entry here.
        sViewsWithIds.put(R.id.gtoMainIndexContentView, 1);
        sViewsWithIds.put(R.id.gtoMainIndexName, 2);
        sViewsWithIds.put(R.id.gto_arrow_direction, 3);
        sViewsWithIds.put(R.id.gtoMainIndexBaseRateChangePercent, 4);
        sViewsWithIds.put(R.id.gtoLastDealRate, 5);
    }

    public GtoIndexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GtoIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps onto ArrowRateBinding's order: slot 3 arrowDirection, 5 lastDealRate, 4
        // baseRateChangePercent, 1 contentView, 2 nameText, 0 rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AmountTextView) bindings[5]
            , (PercentTextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (FibiFontTextView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // rootLayout is the slot-0 root, so this resets the root's own tag.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Still true right after construction, since invalidateAll leaves 0x1 until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
