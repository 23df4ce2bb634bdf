/*
 * Binds a portfolio tab layout. mapBindings fills a 5-slot array from the root and four views with
 * ids. The private constructor passes slots 1 to 4 to GtoMyPortfolioMainTabLayoutBinding and keeps
 * slot 0 as the root. A lock-guarded flag word records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it so that hasPendingBindings then returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class MyPortfolioTabBinding extends GtoMyPortfolioMainTabLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray tabIdMap;
    public final LinearLayout tabRoot;
    public long dirtyFlags;

    public MyPortfolioTabBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, then the divider, image, title and indicator at 1 to 4, from
        // tabIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedViews, tabIdMap));
    }

    private MyPortfolioTabBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base parameter order: divider (1), image (2), indicator (4), then
        // title (3). Slots 1 and 4 are cast only to View.
        super(bindingComponent, root, 0, (View) objects[1], (ImageView) objects[2], (View) objects[4], (FibiFontTextView) objects[3]);
        this.dirtyFlags = -1L;
        this.tabRoot = (LinearLayout) objects[0];
        this.tabRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    static {
        includedViews = null;
        tabIdMap = new SparseIntArray();
        tabIdMap.put(R.id.main_tab_divider, 1);
        tabIdMap.put(R.id.my_portfolio_tab_image, 2);
        tabIdMap.put(R.id.my_portfolio_tab_title, 3);
        tabIdMap.put(R.id.my_portfolio_tab_indicator, 4);
    }
}
