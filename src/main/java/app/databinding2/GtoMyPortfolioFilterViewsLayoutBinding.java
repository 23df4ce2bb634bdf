/*
 * Binds a layout of six filter views, each with its own list layout, and no includes. The public
 * constructor has mapBindings fill a thirteen-slot array from the id map; the private one passes
 * the twelve views to FilterViewsBinding, keeps the root ConstraintLayout and tags the root with
 * itself. One dirty-flag word, guarded by this object's lock, tracks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class GtoMyPortfolioFilterViewsLayoutBinding extends FilterViewsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Filter views take slots 1 to 6 and their list layouts take slots 7 to 12, so
        // filterViewN's list layout sits at slot N+6; slot 0 is the root, which gives 13 slots.
        viewsWithIds.put(R.id.filterView1, 1);
        viewsWithIds.put(R.id.filterView2, 2);
        viewsWithIds.put(R.id.filterView3, 3);
        viewsWithIds.put(R.id.filterView4, 4);
        viewsWithIds.put(R.id.filterView5, 5);
        viewsWithIds.put(R.id.filterView6, 6);
        viewsWithIds.put(R.id.filterView1ListLayout, 7);
        viewsWithIds.put(R.id.filterView2ListLayout, 8);
        viewsWithIds.put(R.id.filterView3ListLayout, 9);
        viewsWithIds.put(R.id.filterView4ListLayout, 10);
        viewsWithIds.put(R.id.filterView5ListLayout, 11);
        viewsWithIds.put(R.id.filterView6ListLayout, 12);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GtoMyPortfolioFilterViewsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private GtoMyPortfolioFilterViewsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments alternate each filter view with its list layout, for example bindings[3] then
        // bindings[9] for filterView3, following the sorted id names rather than slot order.
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.FibiFilterView) bindings[1], (android.widget.LinearLayout) bindings[7], (com.evnenix.ui.views.FibiFilterView) bindings[2]
                , (android.widget.LinearLayout) bindings[8], (com.evnenix.ui.views.FibiFilterView) bindings[3], (android.widget.LinearLayout) bindings[9]
                , (com.evnenix.ui.views.FibiFilterView) bindings[4], (android.widget.LinearLayout) bindings[10], (com.evnenix.ui.views.FibiFilterView) bindings[5]
                , (android.widget.LinearLayout) bindings[11], (com.evnenix.ui.views.FibiFilterView) bindings[6], (android.widget.LinearLayout) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag key lets DataBindingUtil.getBinding find
        // it from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // The dirtyFlags field initializer runs before the constructor body despite its place at
        // the end of the class, so this call replaces the all-ones value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
