/*
 * Binds a list screen made of a RecyclerView, a progress bar and two included layouts. mapBindings
 * fills five slots: the root LinearLayout at 0, the bindings of the two includes at 1 and 2, and
 * the list and progress bar at 3 and 4. invalidateAll, executeBindings and hasPendingBindings each
 * also act on footerBinding and headerBinding, so invalidating, rebinding or querying this binding
 * reaches both includes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class ZalreVikGtoListBinding extends ListBaseBinding  {

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ZalreVikGtoListBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ZalreVikGtoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to binding types rather than views because mapBindings places the
        // included layouts' bindings there, as registered in sIncludes.
        super(bindingComponent, root, 2, (androidx.recyclerview.widget.RecyclerView) bindings[3], (app.databinding2.FourTextRowBinding) bindings[2], (app.databinding2.GtoIndexesListFirstCellBinding) bindings[1], (android.widget.ProgressBar) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The includes are rebound in the same pass, after this binding's own flags are taken, so
        // a pending change in either one is applied here.
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, even when this binding's own flag is clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 5 matches the slot count given to mapBindings. The three
        // arrays below are read index by index: layout name, slot 1 or 2, and layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] includeLayouts = new String[]{"gto_indexes_list_first_cell", "gto_indexes_table_header"};
        int[] includeIds = new int[]{1, 2};
        int[] layoutIds = new int[]{R.layout.gto_indexes_list_first_cell, R.layout.gto_indexes_table_header};
        // Registers the included layouts and returns the map of view ids.
        sViewsWithIds = app.intent.ViewUtils.setBindingArrays(sIncludes, 0, includeLayouts, includeIds, layoutIds);
        sViewsWithIds.put(R.id.capital_market_gto_list, 3);
        sViewsWithIds.put(R.id.indexes_progress_bar, 4);
    }

}
