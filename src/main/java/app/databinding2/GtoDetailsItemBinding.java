/*
 * Binds a row layout with a title, a value text and an amount view to fields through the data
 * binding library. The public constructor maps the tagged views into a four-slot array. The
 * private constructor casts slots 1 to 3 for the superclass, keeps slot 0 as rootLayout and
 * triggers the first rebind. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock.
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

public class GtoDetailsItemBinding extends AbstractAmountRowBinding {

    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers for mapBindings; gtoItemValueAmount goes to slot 3, which the private
     * constructor casts to AmountTextView.
     */
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.gtoDetailsItemTitle, 1);
        viewsWithIds.put(R.id.gtoItemValueText, 2);
        viewsWithIds.put(R.id.gtoItemValueAmount, 3);
    }

    public GtoDetailsItemBinding(DataBindingComponent b, View root) {
        // The count 4 is the root slot plus the three ids in viewsWithIds.
        this(b, root, ViewDataBinding.mapBindings(b, root, 4, includedLayouts, viewsWithIds));
    }

    // Receives the views of the layout, mapped once by the public constructor.
    private GtoDetailsItemBinding(DataBindingComponent b, View root, Object[] bindings) {
        // The superclass takes the title (slot 1), then the amount (slot 3), then the value text
        // (slot 2), so the argument order differs from the slot order.
        super(b, root, 0,                 (FibiFontTextView) bindings[1],                 (AmountTextView) bindings[3],                 (FibiFontTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing to 0 makes hasPendingBindings return false until invalidateAll sets the
            // flag to 1 again.
            this.mDirtyFlags = 0;
        }
    }
}
