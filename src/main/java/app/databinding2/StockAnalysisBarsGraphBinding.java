/*
 * Binds a bars-graph card whose root ConstraintLayout includes the gto_stock_yield_graph_view
 * layout as a nested binding, along with a title, back and next buttons and a period title.
 * sViewsWithIds starts as the map returned by ViewUtils.setBindingArrays, which is given the
 * include's name, slot 1 and layout id. The static block then adds four ids in slots 2 to 5, and
 * mapBindings fills a six-slot array whose slot 1 holds the nested binding. executeBindings,
 * hasPendingBindings and invalidateAll each also act on includedBar, so the nested view is
 * refreshed with the outer one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class StockAnalysisBarsGraphBinding extends BarsGraphItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    public static final SparseIntArray sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"gto_stock_yield_graph_view"}, new int[] {1}, new int[] {R.layout.gto_stock_yield_graph_view});

    static {
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphTitle, 2);
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphBackButton, 3);
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphPeriodTitle, 4);
        sViewsWithIds.put(R.id.stockAnalysisBarsGraphNextButton, 5);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView1;

    public StockAnalysisBarsGraphBinding(@NonNull DataBindingComponent bindingComponent
        , @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // bindings holds the views mapped once from the root, including the included binding
    private StockAnalysisBarsGraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field in ViewDataBinding where the flat bindings
        // reserve 0; slot 1 is cast to ContainerBinding rather than to a view.
        super(bindingComponent, root, 1
                , (FibiFontButton) bindings[3]
                , (FibiFontButton) bindings[5]
                , (FibiFontTextView) bindings[4]
                , (ContainerBinding) bindings[1]
                , (FibiFontTextView) bindings[2]
        );
        this.mboundView1 = (ConstraintLayout) bindings[0];
        // The root from slot 0 is stored in mboundView1, and its tag is cleared after mapping.
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs after the lock is released, so the nested binding executes in the same pass without
        // this binding's lock held.
        ViewDataBinding.executeBindingsOn(includedBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work is pending when either this binding or the nested one still owes a rebind.
        if(includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        // The nested binding is invalidated too, so the rebind requested next covers both.
        includedBar.invalidateAll();
        requestRebind();
    }

}
