/*
 * Binds a fund-details layout that includes the same header layout twice. Static setup fills
 * includedLayouts and an id-to-slot map; the public constructor has mapBindings fill an eight-slot
 * array, and the private one passes the two included bindings and five views to
 * GtoStockFundDetailsLayoutBinding, clears tags and tags the root with itself. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's dirty flags and then
 * summaryTop and summaryBottom, so the included layouts rebind along with it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;

public class FundDetailsBinding extends GtoStockFundDetailsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * includedLayouts is assigned inside this initializer, so it is set before viewsWithIds exists
     * and before the static block below adds to it. The arrays list each include's name, slot and
     * layout resource, at slots 2 and 3.
     */
    public static final SparseIntArray viewsWithIds = ViewUtils.setBindingArrays(
            includedLayouts = new ViewDataBinding.IncludedLayouts(8),
            1,
            new String[]{"gto_filter_header_layout", "gto_filter_header_layout"},
            new int[]{2, 3},
            new int[]{R.layout.gto_filter_header_layout, R.layout.gto_filter_header_layout});

    static {
        viewsWithIds.put(R.id.filterView, 4);
        viewsWithIds.put(R.id.filterListLayout, 5);
        viewsWithIds.put(R.id.transactionsHeader, 6);
        viewsWithIds.put(R.id.fundDetailsList, 7);
    }

    // views
    public final LinearLayout rootLayout;

    public FundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private FundDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 equals the number of included bindings, which arrive from
        // slots 2 and 3.
        super(bindingComponent, root, 2
                , (CardRowBaseBinding) bindings[2], (CardRowBaseBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.evnenix.ui.views.FibiFilterView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.firstContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is set rather than 0x1; in this class the value is only compared with zero.
            dirtyFlags = 0x4L;
        }
        summaryTop.invalidateAll();
        summaryBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summaryTop.hasPendingBindings()) {
            return true;
        }
        if (summaryBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Running the includes' pending bindings here keeps them in step with this binding's own
        // rebind.
        ViewDataBinding.executeBindingsOn(summaryTop);
        ViewDataBinding.executeBindingsOn(summaryBottom);
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
