/*
 * Wires the fund profile layout: three LinearLayout containers in slots 0 to 2, four included
 * layouts and one text view. The static block registers two data item includes under container 1
 * and two trade limit includes under container 2, and the private constructor casts those slots to
 * their binding types for the base class. The base's four part fields are invalidated, run and
 * checked together with this binding's own mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FundProfileBinding extends MultiPartBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout itemOneLayout;
    public final LinearLayout itemTwoLayout;
    public final LinearLayout itemThreeLayout;

    static {
        // 8 slots: the three containers, four includes in slots 3 to 6 and the stockExpose view in
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both data item includes sit inside container slot 1 and land in binding slots 3 and 4,
        // in the order their names are listed.
        sIncludes.setIncludes(
            1,
            new String[] {"gto_fund_profile_data_item_view", "gto_fund_profile_data_item_view"},
            new int[] {3, 4},
            new int[] {R.layout.gto_fund_profile_data_item_view, R.layout.gto_fund_profile_data_item_view}
        );
        // The two trade limit includes sit inside container slot 2 and land in slots 5 and 6; the
        // returned array then takes the plain id for stockExpose.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 2, new String[] {"gto_fund_trade_limit_view_layout", "gto_fund_trade_limit_view_layout"}, new int[] {5, 6}, new int[] {R.layout.gto_fund_trade_limit_view_layout, R.layout.gto_fund_trade_limit_view_layout});
        sViewsWithIds.put(R.id.stockExpose, 7);
    }
    // Initializes a new instance of the data-binding component for initializing all the UI components and binding the data
    public FundProfileBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped once from the layout
    private FundProfileBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Local field count is 4, one per included binding; slots 3 and 4 are cast to
        // GtoFundProfileDataItemViewBinding, slots 5 and 6 to TradeRowBinding, and they are passed
        // in the order 5, 4, 6, then 7, then 3.
        super(bindingComponent, rootView, 4, (TradeRowBinding) bindings[5], (GtoFundProfileDataItemViewBinding) bindings[4], (TradeRowBinding) bindings[6], (FibiFontTextView) bindings[7], (GtoFundProfileDataItemViewBinding) bindings[3]);
        // initializing view fields
        this.itemOneLayout = (LinearLayout) bindings[0];
        // All three containers have their marker tags cleared, not just the root in slot 0.
        this.itemOneLayout.setTag(null);
        this.itemTwoLayout = (LinearLayout) bindings[1];
        this.itemTwoLayout.setTag(null);
        this.itemThreeLayout = (LinearLayout) bindings[2];
        this.itemThreeLayout.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Will hold consistent (copy) of current component/variable field and values for this binding execution
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executing all components
        executeBindingsOn(this.lastPart);
        executeBindingsOn(this.secondPart);
        executeBindingsOn(this.firstPart);
        executeBindingsOn(this.thirdPart);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first part with pending work; the remaining parts are not asked.
        if (this.lastPart.hasPendingBindings()) {
            return true;
        }
        if (this.secondPart.hasPendingBindings()) {
            return true;
        }
        if (this.firstPart.hasPendingBindings()) {
            return true;
        }
        if (this.thirdPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With four local fields using bits 0x1 to 0x8, 0x10 is the next bit, so it marks
            // invalidate-all apart from them.
            mDirtyFlags = 0x10L;
        }
        // Invalidates all four parts before requesting one rebind for the whole layout.
        this.lastPart.invalidateAll();
        this.secondPart.invalidateAll();
        this.firstPart.invalidateAll();
        this.thirdPart.invalidateAll();
        requestRebind();
    }
}
