/*
 * Binds one balance row holding a color frame, a balance amount, a name and a percent text. The
 * public constructor maps five slots. The private constructor passes slots 1 to 4 to the base and
 * keeps slot 0 as the row's root layout. executeBindings clears the flags and invalidateAll sets
 * them back to 0x1; no view values are applied in this class.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class BalanceRowBinding extends MortgagePartBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor, where slot 4 is the
        // FrameLayout and slot 2 the amount view.
        viewIds.put(R.id.textViewPercent, 1);
        viewIds.put(R.id.textViewBalance, 2);
        viewIds.put(R.id.textViewName, 3);
        viewIds.put(R.id.colorFrameLayout, 4);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public BalanceRowBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root at 0 plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private BalanceRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes frame, balance, name and percent in that order, so the slots go 4, 2, 3,
        // 1.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (com.evnenix.ui.views.AmountTextView) bindings[2]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll runs last, so the rebind is requested only after the fields and tags are
        // in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 shifted left by the local field count of 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
