/*
 * Binds an expandable card layout. mapBindings fills a 6-slot array from the root and five views
 * with ids. The private constructor passes slots 1 to 5 to GtoTitleCardBindingBase and keeps slot
 * 0 as the root. As in the other bindings here, one lock-guarded flag word is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.PercentTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoExpandBinding extends GtoTitleCardBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedViews;
    public static final SparseIntArray gtoIdMap;
    public final LinearLayout gtoRoot;
    public long dirtyFlags;

    public GtoExpandBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, then cardView, gto_expand_item3, gto_expand_item2, and the
        // item1 title and value at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedViews, gtoIdMap));
    }

    private GtoExpandBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 3 (item2) is passed before slot 2 (item3), so the base receives the two item views
        // in the reverse of their map order. Swapping these casts would swap which view each base
        // field names.
        super(bindingComponent, root, 0, (CardView) objects[1], (FibiFontTextView) objects[4], (PercentTextView) objects[5], (FibiGTOTitleWithValueItemView) objects[3], (FibiGTOTitleWithValueItemView) objects[2]);
        this.dirtyFlags = -1L;
        this.gtoRoot = (LinearLayout) objects[0];
        this.gtoRoot.setTag(null);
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
        gtoIdMap = new SparseIntArray();
        gtoIdMap.put(R.id.cardView, 1);
        gtoIdMap.put(R.id.gto_expand_item3, 2);
        gtoIdMap.put(R.id.gto_expand_item2, 3);
        gtoIdMap.put(R.id.gto_expand_item1_title, 4);
        gtoIdMap.put(R.id.gto_expand_item1_value, 5);
    }
}
