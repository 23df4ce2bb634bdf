/*
 * Binds the gto card layout, which includes the gto_expand_layout_item layout twice, to
 * GtoCardBinding. The static block builds an include table and an id table, and mapBindings fills
 * a ten-slot array from them. Slots 2 and 3 become the buy and sell included bindings.
 * invalidateAll, hasPendingBindings and executeBindings each also act on those two bindings, so
 * the card and its includes refresh together.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

import app.intent.ViewUtils;

public class GtoCardBindingImpl extends GtoCardBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the ten binding slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // setBindingArrays gets the include table, index 1, two layout names, their slots 2 and 3
        // and two layout ids; the SparseIntArray it returns is then extended with the plain view
        // ids.
        sViewsWithIds = ViewUtils.setBindingArrays(GtoCardBindingImpl.sIncludes, 1, new String[] {"gto_expand_layout_item", "gto_expand_layout_item"}, new int[] {2, 3}, new int[] {R.layout.gto_expand_layout_item, R.layout.gto_expand_layout_item});
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.gto_notifications, 5);
        sViewsWithIds.put(R.id.gto_write_option, 6);
        sViewsWithIds.put(R.id.gto_sell, 7);
        sViewsWithIds.put(R.id.gto_buy, 8);
        sViewsWithIds.put(R.id.gtoShowGraphClick, 9);
    }
    // views
    public final android.widget.LinearLayout rootLayout8;

    public GtoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GtoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 2 rather than 0; slot 0 becomes the superclass rootLayout and slot
        // 1 is kept below as rootLayout8.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageButton) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (AbstractGtoTitleItemsBinding) bindings[2]
            , (AbstractGtoTitleItemsBinding) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            );
        this.rootLayout.setTag(null);
        this.rootLayout8 = (android.widget.LinearLayout) bindings[1];
        this.rootLayout8.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The own flag is 0x4 rather than 0x1, and the two included bindings are
                // invalidated too, so the whole card is rebound.
                mDirtyFlags = 0x4L;
        }
        buyBinding.invalidateAll();
        sellBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the card.
        if (buyBinding.hasPendingBindings()) {
            return true;
        }
        if (sellBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Included bindings run after this binding's flags are cleared, buy before sell.
        executeBindingsOn(buyBinding);
        executeBindingsOn(sellBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
