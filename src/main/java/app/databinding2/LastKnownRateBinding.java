/*
 * Concrete binding for a last-known-rate layout with a title and an AmountTextView value.
 * mapBindings returns three slots: the root at 0, the title at 1 and the rate at 2. The rate
 * becomes AmountRateBinding.amountValue, and the root is kept as rootLayout. The constructor ends
 * by tagging the root and invalidating, so a rebind is pending until executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LastKnownRateBinding extends AmountRateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * stockLastKnownRateTitle takes slot 1 and stockLastKnownRate takes slot 2, matching the casts
     * below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stockLastKnownRateTitle, 1);
        sViewsWithIds.put(R.id.stockLastKnownRate, 2);
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public LastKnownRateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LastKnownRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value comes first and the title second, as AmountRateBinding's constructor expects.
        super(bindingComponent, root, 0,
                (AmountTextView) bindings[2],
                (FibiFontTextView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores the binding on the root so that DataBindingUtil can return it from that view.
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
    public void invalidateAll() {
        // Sets bit 0 before scheduling; hasPendingBindings returns true until executeBindings
        // zeroes it.
        synchronized(this) {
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
}
