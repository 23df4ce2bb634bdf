/*
 * Binds a LinearLayout root that includes two child layouts, an amount-change view and a
 * percent-change view, each with its own binding. sIncludes records both under the root, so
 * mapBindings fills slot 1 with the amount binding and slot 2 with the percent binding. Both are
 * passed to DualIncludeBinding, which exposes them as rightBinding and leftBinding. Every check,
 * invalidation and execution here covers this binding's flag and both children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class StockProfileChangeBinding extends DualIncludeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    static {
        // Index 0 names the root as the parent of both includes; the second array gives their
        // slots 1 and 2, matching the layout ids in the third.
        sIncludes.setIncludes(0, new String[]{"gto_stock_profile_change_data_view", "gto_stock_profile_percent_change_data_view"},
                new int[]{1, 2},
                new int[]{R.layout.gto_stock_profile_change_data_view,
                        R.layout.gto_stock_profile_percent_change_data_view});
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public StockProfileChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StockProfileChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 gives the two included bindings their own dirty bits, 0 and 1.
        super(bindingComponent, root, 2, (StockChangePercentBaseBinding) bindings[2], (AmountRateBinding) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.rightBinding);

        executeBindingsOn(this.leftBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Either child with pending work makes this binding report pending, even when its own flag
        // is zero.
        if (this.rightBinding.hasPendingBindings()) {
            return true;
        }

        if (this.leftBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 equals 1 shifted left by the two local fields, so it cannot collide with bits 0
            // and 1.
            this.mDirtyFlags = 4l;
        }
        this.rightBinding.invalidateAll();
        this.leftBinding.invalidateAll();
        requestRebind();
    }

}
