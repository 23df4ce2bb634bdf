/*
 * Binds a transactions header layout whose root LinearLayout, kept as headerLayout, holds a header
 * view and a RecyclerView list, both passed to RecyclerItemBinding. mapBindings fills a 3-slot
 * array from the id table, and the private constructor spreads it, clears the root's mapping tag
 * and registers the binding on the root. A single dirty flag tracks pending state: invalidateAll
 * sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;

public class TransactionsHeaderBinding extends RecyclerItemBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout headerLayout;
    public long dirtyFlags = -1;

    static {
        // Two child ids sit in slots 1 and 2 and the root in slot 0, hence 3 for mapBindings.
        sViewsWithIds.put(R.id.transactionsHeader, 1);
        sViewsWithIds.put(R.id.fundCompositionList, 2);
    }

    public TransactionsHeaderBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, includes, sViewsWithIds));
    }

    // Views are mapped once and handed over here, since nothing may run before super().
    private TransactionsHeaderBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The list, slot 2, comes before the header, slot 1, following the superclass parameter
        // order.
        super(bindings, root, 0, (RecyclerView) views[2], (LinearLayout) views[1]);
        this.headerLayout = (LinearLayout) views[0];
        this.headerLayout.setTag(null);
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
