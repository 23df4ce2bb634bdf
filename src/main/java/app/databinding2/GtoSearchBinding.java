/*
 * Concrete binding for a search screen with ten slots: a root LinearLayout in slot 0, a loading
 * include in slot 1, a last-results include in slot 2 and seven id-mapped views in slots 3 to 9.
 * Two local fields are passed to super, so invalidateAll uses bit 0x4. The two included bindings
 * follow this one: they are invalidated with it, run after its flags clear in executeBindings, and
 * count toward hasPendingBindings.
 */
package app.databinding2;

import android.view.View;

import com.evnenix.R;

public class GtoSearchBinding extends StockSearchBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The arrays name both includes together with slots 1 and 2 and their layouts; the
        // returned map then receives the id-only views.
        sViewsWithIds = app.intent.ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"general_loading_layout", "gto_last_search_results_layout"}, new int[] {1, 2}, new int[] {R.layout.general_loading_layout, R.layout.gto_last_search_results_layout});
        sViewsWithIds.put(R.id.gtoSearchTypeMultiSwitch, 3);
        sViewsWithIds.put(R.id.gtoSearchView, 4);
        sViewsWithIds.put(R.id.searchResultsLayout, 5);
        sViewsWithIds.put(R.id.outer_card, 6);
        sViewsWithIds.put(R.id.searchListTitle, 7);
        sViewsWithIds.put(R.id.searchListItemData, 8);
        sViewsWithIds.put(R.id.searchResultsList, 9);
    }

    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public GtoSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GtoSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the results include, is passed as TwoTextRecyclerBinding, ahead of slot 1, the
        // loading include, passed as ProgressBaseBinding.
        super(bindingComponent, root, 2
                , (com.evnenix.ui.stock.gto.stock.views.FibiGTOStockMultiSwitchView) bindings[3]
                , (com.evnenix.ui.views.SearchEditText) bindings[4]
                , (TwoTextRecyclerBinding) bindings[2]
                , (ProgressBaseBinding) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[8]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        executeBindingsOn(footerItem);
        executeBindingsOn(stockList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first source with pending work: own flags first, then footerItem,
        // then stockList.
        if (footerItem.hasPendingBindings()) {
            return true;
        }
        if (stockList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating each included binding too makes the next pass refresh them, not only
            // this binding.
            mDirtyFlags = 0x4L;
        }
        footerItem.invalidateAll();
        stockList.invalidateAll();
        requestRebind();
    }
}
