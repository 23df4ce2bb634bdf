/*
 * Maps a yield graph layout, a root LinearLayout holding one bars graph view, into its base
 * binding. Construction maps two slots, clears the root's tag, stores this binding on the root and
 * calls invalidateAll. From then until executeBindings swaps the dirty flags to zero,
 * hasPendingBindings returns true.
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
import com.evnenix.ui.stock.gto.stock.views.FibiGTOStockBarsGraphView;

public class YieldGraphBinding extends YieldGraphBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The graph view takes slot 1 and the root takes slot 0, hence the count of 2 in the
        // constructor.
        viewsWithIds.put(R.id.yieldGraphView, 1);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public YieldGraphBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View
            root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private YieldGraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FibiGTOStockBarsGraphView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this too, so resetting to 0x1 and requesting a rebind leaves
            // every new binding with pending work until its first execution.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
