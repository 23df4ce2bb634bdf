/*
 * Binds a stock pager screen, with a header, tabs, a ViewPager, four floating image buttons and an
 * included up-to-date bar, to the HeaderTabsPagerBinding base. The static tables route the one
 * include tag to slot 1 and eight views found by id to slots 2 to 9 of a ten-slot array, with the
 * root ConstraintLayout in slot 0. The constructor casts the slots into the base fields, and the
 * dirty-flag methods lock on the instance and pass invalidation, pending checks and execution to
 * the included header bar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.FibiTabLayoutView;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class StockPagerBinding extends HeaderTabsPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The gto_up_to_date_view include goes to slot 1, which the constructor reads as
        // HeaderBarBinding; the tag, slot and layout arrays must keep the same length and order.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"gto_up_to_date_view"}, new int[] {1}, new int[] {R.layout.gto_up_to_date_view});
        sViewsWithIds.put(R.id.stockTabs, 2);
        sViewsWithIds.put(R.id.stock_view_pager, 3);
        sViewsWithIds.put(R.id.floatingButtonsLayout, 4);
        sViewsWithIds.put(R.id.gto_buy, 5);
        sViewsWithIds.put(R.id.gto_sell, 6);
        sViewsWithIds.put(R.id.gto_write_option, 7);
        sViewsWithIds.put(R.id.gto_notifications, 8);
        // The header is found by id at slot 9, the last index below the 10 given to mapBindings.
        sViewsWithIds.put(R.id.fibiHeader, 9);
    }

    public StockPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private StockPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so the invalidate-all bit is 1L << 1 = 0x2.
        super(bindingComponent, root, 1
            , (FibiHeader) bindings[9]
            , (LinearLayout) bindings[4]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[8]
            , (ImageButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[7]
            , (FibiTabLayoutView) bindings[2]
            , (HeaderBarBinding) bindings[1]
            , (ViewPager) bindings[3]
        );
        // toolbarLayout is the base field filled from slot 0, the root; its binding tag is cleared
        // once mapping is done.
        this.toolbarLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header bar makes its views refresh in the same rebind.
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header bar counts as pending for this binding.
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header bar's bindings, the only bound content under this layout.
        executeBindingsOn(headerBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
