/*
 * Binds an expandable card layout: a LinearLayout root holding a CardView and four
 * title-with-value item views. The public constructor maps six slots. The private one passes the
 * card and the four items, in slot order 1 to 5, to GtoStockStakeHoldersBinding and keeps the root
 * in its own field. After registering itself on the root it calls invalidateAll, whose single
 * dirty bit is what hasPendingBindings reports until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;

@SuppressWarnings("unchecked")
public class GtoExpandCardBinding extends GtoStockStakeHoldersBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.gto_expand_item1, 2);
        sViewsWithIds.put(R.id.gto_expand_item2, 3);
        sViewsWithIds.put(R.id.gto_expand_item3, 4);
        sViewsWithIds.put(R.id.gto_expand_item4, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    // variables
    public long mDirtyFlags = -1L;

    public GtoExpandCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
        // Six slots cover the root at index 0 and the five ids mapped to indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GtoExpandCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (FibiGTOTitleWithValueItemView) bindings[2],
                (FibiGTOTitleWithValueItemView) bindings[3], (FibiGTOTitleWithValueItemView) bindings[4],
                (FibiGTOTitleWithValueItemView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flag under one lock means an invalidateAll that arrives
            // after this point sets a fresh bit and leads to another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
