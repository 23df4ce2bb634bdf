/*
 * Binds the portfolio overview layout, which includes the same change-data layout twice. The
 * static block registers those two includes and the named views, and mapBindings fills a nine-slot
 * array from them. The constructor passes the views and both included bindings to
 * OverviewBindingBase. This layout has no expressions of its own, so each override forwards to the
 * includes. A pass runs theirs, the pending check asks them, and invalidateAll resets them before
 * scheduling this binding's rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.intent.ViewUtils;

public class MyPortfolioBindingImpl extends OverviewBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine entries, one per bindings[] slot; only slots 2 and 3 become included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The returned map is the id table that the puts below extend. Both includes use the same
        // layout resource and land in slots 2 and 3, matching the two AmountPercentBinding casts.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"gto_my_portfolio_change_data_view", "gto_my_portfolio_change_data_view"}, new int[] {2, 3}, new int[] {R.layout.gto_my_portfolio_change_data_view, R.layout.gto_my_portfolio_change_data_view});


        // Named views fill slots 4 to 8, while slots 0 and 1 hold the main and content layouts.
        sViewsWithIds.put(R.id.myPortfolioTotalBalanceAmount, 4);
        sViewsWithIds.put(R.id.myPortfolioTotalIncome, 5);
        sViewsWithIds.put(R.id.myPortfolioNisBalanceAmount, 6);
        sViewsWithIds.put(R.id.myPortfolioForeignBalanceAmount, 7);
        sViewsWithIds.put(R.id.myPortfolioComments, 8);
    }

    // views
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * -1 means dirty from the start, so the binding reports pending work before its first pass.
     */
    public long mDirtyFlags = -1L;

    public MyPortfolioBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );

    }

    private MyPortfolioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // 2 is the local field count, and invalidateAll's 0x4 is the bit just above those two.
        super(
                bindingComponent
                , root
                , 2
                , (FibiFontTextView) bindings[8]
                , (AmountPercentBinding) bindings[3]
                , (FibiFontTextView) bindings[7]
                , (FibiFontTextView) bindings[6]
                , (AmountTextView) bindings[4]
                , (AmountPercentBinding) bindings[2]
                , (FibiFontTextView) bindings[5]
        );

        mainLayout = (LinearLayout) bindings[0];
        mainLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included bindings keep their own dirty state, so this runs their passes directly;
        // without it their views stay stale until they rebind on their own.
        ViewDataBinding.executeBindingsOn(detailInclude);
        ViewDataBinding.executeBindingsOn(summaryInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag under the lock, then each include outside it; any one pending
            // makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailInclude.hasPendingBindings()) {
            return true;
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is binary 100, which is nonzero, so hasPendingBindings turns true.
            mDirtyFlags = 0x4L;
        }
        // The includes are reset before requestRebind so the coming pass finds them dirty too.
        detailInclude.invalidateAll();
        summaryInclude.invalidateAll();
        requestRebind();
    }
}
