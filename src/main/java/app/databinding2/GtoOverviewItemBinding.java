/*
 * Binds an overview item layout made of a card, five title-and-value views and a more info image
 * view. The static map gives the seven id-bearing views slots 1 to 7 of an eight-slot array. The
 * public constructor maps the layout once, and the private one passes those seven views to the
 * base binding in its argument order while keeping the root linear layout here. A dirty flag under
 * the object lock decides whether a pass is due: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it and executeBindings resets it to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public class GtoOverviewItemBinding extends GtoOverviewBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.name, 2);
        viewsWithIds.put(R.id.validity, 3);
        viewsWithIds.put(R.id.currency, 4);
        viewsWithIds.put(R.id.status, 5);
        viewsWithIds.put(R.id.actionType, 6);
        viewsWithIds.put(R.id.moreInfoBtn, 7);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public GtoOverviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private GtoOverviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the action type view in
        // slot 6 comes first and the card view in slot 1 second.
        super(bindingComponent, root, 0
                ,(FibiGTOTitleWithValueItemView) bindings[6]
                ,(CardView) bindings[1]
                ,(FibiGTOTitleWithValueItemView) bindings[4]
                ,(ImageView) bindings[7]
                ,(FibiGTOTitleWithValueItemView) bindings[2]
                ,(FibiGTOTitleWithValueItemView) bindings[5]
                ,(FibiGTOTitleWithValueItemView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root view for mapping.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
}
