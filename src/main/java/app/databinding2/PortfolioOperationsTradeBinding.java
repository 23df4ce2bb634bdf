/*
 * Binds a LinearLayout that includes the gto_my_portfolio_operations_trade_view layout twice, at
 * slots 1 and 2. Each include arrives as an AmountRowBinding and is passed to the superclass,
 * whose fields firstPanel and secondPanel the state methods use. invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's own flags and then on both panels. As a result,
 * the two children are invalidated, checked and run together with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class PortfolioOperationsTradeBinding extends GtoMyPortfolioOperationSellBuyTradeViewBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, contains both includes; the name entries, binding slots 1 and 2, and
        // the layout ids line up by position.
        includes.setIncludes(0, new String[]{"gto_my_portfolio_operations_trade_view", "gto_my_portfolio_operations_trade_view"}, new int[]{1, 2}, new int[]{R.layout.gto_my_portfolio_operations_trade_view, R.layout.gto_my_portfolio_operations_trade_view});
        // Null because no view besides the two includes is looked up by id.
        viewsWithIds = null;
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public PortfolioOperationsTradeBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView,
                ViewDataBinding.mapBindings(bindingComponent, rootView, 3, includes, viewsWithIds));
    }

    private PortfolioOperationsTradeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included binding, which is why the full-rebind bit is 0x4.
        super(bindingComponent, root, 2
                , (AmountRowBinding) bindings[1]
                , (AmountRowBinding) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children run after this binding's flags are cleared, first panel then second.
        ViewDataBinding.executeBindingsOn(this.firstPanel);
        ViewDataBinding.executeBindingsOn(this.secondPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order, so the second panel is asked only when the first is clean.
        if (firstPanel.hasPendingBindings()) {
            return true;
        }
        if (secondPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2, just above the bits 0x1 and 0x2 of the two local fields.
            dirtyFlags = 0x4L;
        }
        // Both children are invalidated before the rebind request, so one pass covers all three
        // bindings.
        this.firstPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        requestRebind();
    }
}
