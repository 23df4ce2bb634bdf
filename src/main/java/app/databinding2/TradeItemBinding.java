/*
 * Gives typed access to a row layout with a colour view, a title, a quantity title and value, a
 * divider, and an amount title and value. An 8-slot mapBindings call fills the array. The private
 * constructor casts slots 1 to 7 into the base class and keeps slot 0 as rootLayout. One flag,
 * guarded by the instance lock, records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TradeItemBinding extends AmountRowBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        (viewIdMap = new SparseIntArray()).put(R.id.tradeColor, 1);
        TradeItemBinding.viewIdMap.put(R.id.tradeTitle, 2);
        TradeItemBinding.viewIdMap.put(R.id.quantityTitle, 3);
        TradeItemBinding.viewIdMap.put(R.id.tradeQuantity, 4);
        TradeItemBinding.viewIdMap.put(R.id.itemDivider, 5);
        TradeItemBinding.viewIdMap.put(R.id.amountTitle, 6);
        TradeItemBinding.viewIdMap.put(R.id.tradeAmount, 7);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public TradeItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The size 8 is the highest slot (7) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, TradeItemBinding.includes, TradeItemBinding.viewIdMap));
    }

    // Views are mapped once and handed over here
    private TradeItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 1 (tradeColor) and 5 (itemDivider) are cast only to View, so any view class works
        // there. The others must match exactly; for example, tradeQuantity in slot 4 must be an
        // amount view.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[6], (View) bindings[5], (FibiFontTextView) bindings[3], (AmountTextView) bindings[7], (View) bindings[1], (AmountTextView) bindings[4], (FibiFontTextView) bindings[2]);
        // Slot 0 is the root LinearLayout; the next line clears its binding tag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Clears the pending flag under the lock; nothing else is bound.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Returns true from construction until the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets the flag to 1, then schedules a rebind once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
