/*
 * Binds a LinearLayout holding three FibiGTOTitleWithValueItemView rows, passing the rows and the
 * root to AbstractGtoTitleItemsBinding. mapBindings fills a 4-slot array from the id table, and
 * the private constructor hands the slots to super, clears the root's mapping tag and registers
 * itself on the root. A single dirty flag tracks pending state: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

public class GtoExpandLayoutItemBinding extends AbstractGtoTitleItemsBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Ids are numbered in reverse: item3 takes slot 1 and item1 takes slot 3.
        sViewsWithIds.put(R.id.gto_expand_item3, 1);
        sViewsWithIds.put(R.id.gto_expand_item2, 2);
        sViewsWithIds.put(R.id.gto_expand_item1, 3);
    }

    public GtoExpandLayoutItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private GtoExpandLayoutItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Slots go in as 3, 2, 1, so item1 is the first argument and the root, slot 0, is the
        // last.
        super(bindings, root, 0, (FibiGTOTitleWithValueItemView) views[3], (FibiGTOTitleWithValueItemView) views[2], (FibiGTOTitleWithValueItemView) views[1], (LinearLayout) views[0]);
        // itemsLayout is set by the superclass constructor from those arguments; its tag is
        // cleared before the binding itself is stored on the root.
        this.itemsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
