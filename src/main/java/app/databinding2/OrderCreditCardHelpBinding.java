/*
 * Concrete data binding for a layout with a help icon and a four-box picker inside a LinearLayout
 * root. The constructor maps three slots, gives the icon and picker to FourBoxesPickerBaseBinding,
 * keeps the root, registers itself on the root view and then marks itself dirty. Inside
 * invalidateAll, executeBindings and hasPendingBindings, dirtyFlags is read and written only while
 * the object lock is held.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.FourBoxesPickerView;

public class OrderCreditCardHelpBinding extends FourBoxesPickerBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * OrderCreditCard_HelpIcon maps to slot 1 and modify_currency_boxes_picker to slot 2; slot 0
     * is the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.OrderCreditCard_HelpIcon, 1);
        viewsWithIds.put(R.id.modify_currency_boxes_picker, 2);
    }

    public OrderCreditCardHelpBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    // The mapped views must exist before the base constructor runs.
    private OrderCreditCardHelpBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts require slot 1 to be an ImageView and slot 2 a FourBoxesPickerView in the
        // inflated layout; any other view type there throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (FourBoxesPickerView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Reading and resetting happen in one synchronized step, so an invalidateAll on
            // another thread cannot slip in between the read and the reset.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
