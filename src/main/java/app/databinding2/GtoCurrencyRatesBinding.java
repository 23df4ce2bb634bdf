/*
 * Concrete binding for a currency rate list layout with one included header. Four slots are
 * mapped: the ConstraintLayout root becomes rootLayout, while the header binding, a text view and
 * a RecyclerView go to GtoCurrencyLayoutBinding. The inherited listHeaderBinding is invalidated,
 * checked for pending work and executed together with this binding, whose own state is mDirtyFlags
 * under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class GtoCurrencyRatesBinding extends GtoCurrencyLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    /**
     * 4 slots: the root at 0, the gto_indexes_table_header include at 1, and the two view ids at 2
     * and 3.
     */
    public GtoCurrencyRatesBinding(DataBindingComponent bindingComponent, View root) { this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)); }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private GtoCurrencyRatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) { super(bindingComponent, root, 1, 
           (FibiFontTextView)bindings[2], (FourTextRowBinding)bindings[1], (RecyclerView)bindings[3]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null); root.setTag( androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll(); }
    /**
     * 2L is 1 << 1 for the one local field passed to super; the header is invalidated before this
     * binding schedules its rebind.
     */
    @Override public void invalidateAll() { synchronized(this) { mDirtyFlags = 2L; } listHeaderBinding.invalidateAll(); requestRebind(); }

    @Override
    public boolean hasPendingBindings() { synchronized(this) { if (mDirtyFlags != 0) return true; }
        // A pending header makes this binding report pending work too.
        if (listHeaderBinding.hasPendingBindings()) return true; return false; }

    @Override
    public void executeBindings() { synchronized(this) { long dirtyFlags = mDirtyFlags; mDirtyFlags = 0L; } ViewDataBinding.executeBindingsOn(listHeaderBinding); }


    static {
        // The id map is first built from the include data, then the two view ids are added to it.
        sViewsWithIds = ViewUtils.setBindingArrays(GtoCurrencyRatesBinding.sIncludes, 0, new String[] {"gto_indexes_table_header"}, new int[] {1}, new int[] {R.layout.gto_indexes_table_header});
        GtoCurrencyRatesBinding.sViewsWithIds.put(R.id.currencies_gto_update_to_text_view, 2);
        GtoCurrencyRatesBinding.sViewsWithIds.put(R.id.gto_currency_rate_list, 3);
    }
}
