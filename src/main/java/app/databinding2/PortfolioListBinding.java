/*
 * Binds a portfolio list screen with two included layouts, a RecyclerView and a touch view. The
 * public constructor maps five slots. The private constructor passes the list, the touch view and
 * the two nested bindings to the base, which exposes the nested ones as bottomPanel and topPanel.
 * executeBindings, hasPendingBindings and invalidateAll act on both nested bindings as well as
 * this one, so all three refresh together.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import app.intent.ViewUtils;

public class PortfolioListBinding extends RecyclerPairBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;
    static {
        // Five slots: the root, the two included layouts at 1 and 2, and the two id-mapped views
        // at 3 and 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slots 1 and 2 are listed with the two layout names and resources, and the private
        // constructor reads them back as nested bindings.
        viewIds = ViewUtils.setBindingArrays(includes, 0
            , new String[] {"gto_up_to_date_view", "gto_my_portfolio_sticky_header"}
            , new int[] {1, 2}
            , new int[] {R.layout.gto_up_to_date_view, R.layout.gto_my_portfolio_sticky_header});
        // dataList and the touch view take slots 3 and 4, after the two included layouts.
        viewIds.put(R.id.dataList, 3);
        viewIds.put(R.id.myPortfolioStickyHeaderTouchView, 4);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PortfolioListBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private PortfolioListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 sets which bit invalidateAll uses; slot 2 is cast to
        // GtoPortfolioBinding and slot 1 to HeaderBarBinding.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[4]
                , (app.databinding2.GtoPortfolioBinding) bindings[2]
                , (app.databinding2.HeaderBarBinding) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                long dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
        }
        // Both nested bindings run in this pass, bottomPanel before topPanel.
        ViewDataBinding.executeBindingsOn(bottomPanel);
        ViewDataBinding.executeBindingsOn(topPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first pending source found: own flags, then bottomPanel, then
        // topPanel.
        if (bottomPanel.hasPendingBindings()) {
            return true;
        }
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 shifted left by the local field count of 2 passed to super.
            this.dirtyFlags = 0x4L;
        }
        // Both nested bindings are invalidated before requestRebind, so the rebind that follows
        // covers them too.
        bottomPanel.invalidateAll();
        topPanel.invalidateAll();
        requestRebind();
    }

}
