/*
 * Binds a layout whose linear-layout root holds one expandable-height list. The public constructor
 * has the data binding library map the view tree into a two-slot array, hands slot 1 to the base
 * class as its list and keeps slot 0 as the root. Binding state is only a dirty-flag word:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.ExpandableHeightListView;

public class DepositsTypeListBinding extends ViewBindingDepositsBase
{
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the list's view ID to slot 1 of the array that mapBindings builds, which leaves slot 0
     * for the root.
     */
    public static final SparseIntArray viewsWithIds;
    
    public final LinearLayout rootLayout;
    
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    
    static {
        viewsWithIds = new SparseIntArray();
        DepositsTypeListBinding.viewsWithIds.put(R.id.depositsTypeSelectionList, 1);
    }
    
    public DepositsTypeListBinding(final DataBindingComponent component, final View view) {
        this(component, view, mapBindings(component, view, 2, DepositsTypeListBinding.includes, DepositsTypeListBinding.viewsWithIds));
    }

    private DepositsTypeListBinding(DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (ExpandableHeightListView)array[1]);
        this.rootLayout = (LinearLayout)array[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
