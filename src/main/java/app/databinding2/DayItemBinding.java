/*
 * Binding for a layout rooted at a HeightScrollView. Seven slots are mapped, slots 1 to 6 go to
 * the RadioListBaseBinding constructor and slot 0 becomes scrollView. dirtyFlags, read and written
 * under this object's lock, tracks whether a rebind is pending, and executeBindings only clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.HeightScrollView;

public class DayItemBinding extends RadioListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final HeightScrollView scrollView;

    public DayItemBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order: blockCard (slot 3)
        // comes first and daysRV (slot 1) second.
        super(bindingComponent, root, 0, (RadioButton)bindings[3], (RecyclerView)bindings[1], (ImageView)bindings[6], (LinearLayout)bindings[5], (RadioButton)bindings[2], (View)bindings[4]);
        this.scrollView = (HeightScrollView)bindings[0];
        this.scrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after every field is set, so the scheduled rebind starts from a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value 1 marks everything dirty for a binding with zero local fields.
        synchronized(this) { this.dirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check and both returns happen inside the lock, so the answer comes from one
            // consistent read of dirtyFlags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock pairs with invalidateAll, so a later invalidation is not
            // overwritten.
            this.dirtyFlags = 0L;
        }
    }


    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes must stay in step with the casts in the private constructor.
        DayItemBinding.sViewsWithIds.put(R.id.daysRV, 1);
        DayItemBinding.sViewsWithIds.put(R.id.renewCard, 2);
        DayItemBinding.sViewsWithIds.put(R.id.blockCard, 3);
        DayItemBinding.sViewsWithIds.put(R.id.separator, 4);
        DayItemBinding.sViewsWithIds.put(R.id.mainItemLayout, 5);
        DayItemBinding.sViewsWithIds.put(R.id.icon, 6);
    }
}
