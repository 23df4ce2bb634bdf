/*
 * Maps a stock overview screen with a list, a touch view for its sticky header and two included
 * layouts, and coordinates rebinding with those included bindings. invalidateAll sets its own
 * dirty flags and also invalidates both included bindings before it requests a rebind.
 * executeBindings clears the flags and then runs each included binding. hasPendingBindings is true
 * if this binding or either include has work pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import com.evnenix.R;

public class StockOverviewBinding extends RecyclerViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Sized for five slots, matching the count passed to mapBindings. The include names, their
        // slots (1 and 2) and their layout ids are paired by array position, so the three arrays
        // must keep the same length and order.
        includes = new ViewDataBinding.IncludedLayouts(5);
        final String[] iincludes = {"gto_up_to_date_view", "gto_overview_indexes_sticky_header"};
        final int[] includeLayouts = {1, 2};
        final int[] includeIds = {R.layout.gto_up_to_date_view, R.layout.gto_overview_indexes_sticky_header};
        viewsWithIds = ViewUtils.setBindingArrays(includes, 0, iincludes, includeLayouts, includeIds);

        // Plain views follow the includes in slots 3 and 4. Slot 0 is the root ConstraintLayout.
        viewsWithIds.put(R.id.dataList, 3);
        viewsWithIds.put(R.id.overviewStickyHeaderTouchView, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(panelInclude);
        ViewDataBinding.executeBindingsOn(sectionInclude);
    }

    public StockOverviewBinding(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private StockOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 is passed here, where the bindings without includes pass 0.
        // Slot 2 is cast to TabLayoutBinding, and slot 1 only to ViewDataBinding.
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[3],
                (View) bindings[4],
                (TabLayoutBinding) bindings[2],
                (ViewDataBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        if (panelInclude.hasPendingBindings()) {
            return true;
        }
        if (sectionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        panelInclude.invalidateAll();
        sectionInclude.invalidateAll();
        requestRebind();
    }

}
