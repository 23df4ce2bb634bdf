/*
 * Binds an overview block with a subtitle and four title-and-value items arranged in two rows,
 * items 1 and 3 in one and items 2 and 4 in the other. mapBindings fills eight slots and the
 * constructor passes them to the parent; this class keeps only the root layout as its own field.
 * With no included bindings, its own flags alone decide whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;


import com.evnenix.nativeapp.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoOverviewItemsBinding extends GtoTitleValueBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public GtoOverviewItemsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0 plus the seven IDs listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GtoOverviewItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Items reach the parent in the order 1, 2, 3, 4 although their slots are 3, 6, 4, 7. The
        // row containers come from slots 2 and 5 and the subtitle from slot 1.
        super(bindingComponent, root, 0, (FibiGTOTitleWithValueItemView) bindings[3], (FibiGTOTitleWithValueItemView) bindings[6], (FibiGTOTitleWithValueItemView) bindings[4], (FibiGTOTitleWithValueItemView) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (FibiFontTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding as pending until the scheduled pass clears it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        // Two row IDs come from a different R class than the others. Each ID must still name a
        // view in this layout, or its slot stays null.
        sViewsWithIds.put(R.id.subTitle, 1);
        sViewsWithIds.put(com.evnenix.R.id.items13, 2);
        sViewsWithIds.put(R.id.item1, 3);
        sViewsWithIds.put(R.id.item3, 4);
        sViewsWithIds.put(com.evnenix.R.id.items24, 5);
        sViewsWithIds.put(R.id.item2, 6);
        sViewsWithIds.put(R.id.item4, 7);
    }

}
