/*
 * Binds a fund row with a title, a value and a date view. The public constructor maps four slots,
 * and the private constructor passes slots 1 to 3 to AmountBaseBinding. It keeps slot 0 as the
 * root layout and registers itself on the root. One flag bit marks pending work, and
 * executeBindings only clears it, so no view text is set here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class GtoStockFundExposureDataViewBinding extends AmountBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // fundTitle, fundValue and fundDate take slots 1, 2 and 3; the casts in the private
        // constructor depend on these numbers.
        viewIds.put(R.id.fundTitle, 1);
        viewIds.put(R.id.fundValue, 2);
        viewIds.put(R.id.fundDate, 3);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public GtoStockFundExposureDataViewBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root at 0 and three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private GtoStockFundExposureDataViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes date, title and value in that order, so the slots go 3, 1, 2.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[1]
                , (com.evnenix.ui.views.AmountTextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, after the root is tagged, so the rebind request sees a fully built binding.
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
