/*
 * Binding for a transfer-period panel whose root LinearLayout includes one drop-down layout three
 * times plus a header text. Five slots are mapped: the root at 0, the includes at 1 to 3 and the
 * header at 4. The includes and header go to ThreeItemBaseBinding, whose firstItem, secondItem and
 * thirdItem fields are used here. Every override handles this binding's own flag and then the
 * three children, first to third.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TransferPeriodBinding extends ThreeItemBaseBinding {
    /**
     * Replaced by 8 when the constructor calls invalidateAll.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings after clearing this flag, first to third.
        ViewDataBinding.executeBindingsOn(firstItem);
        ViewDataBinding.executeBindingsOn(secondItem);
        ViewDataBinding.executeBindingsOn(thirdItem);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 equals 1 << 3, where 3 is the local-field count this class passes to its base
            // constructor.
            mDirtyFlags = 8;
        }
        // Invalidating the children before requestRebind ensures the next pass rebinds them all.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the parent pending, and the checks stop at the first true.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public TransferPeriodBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots must match the IncludedLayouts size of 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TransferPeriodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as include slots 1 and 2, then header slot 4, then include slot 3, in the base
        // constructor's order.
        super(bindingComponent, root, 3, (SpinnerBindingBase) bindings[1], (SpinnerBindingBase) bindings[2], (FibiFontTextView) bindings[4], (SpinnerBindingBase) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts sIncludes;
     static {
         sIncludes = new ViewDataBinding.IncludedLayouts(5);
     }
    public static final SparseIntArray sViewsWithIds;
     static {
         // Parent slot 0 is the root. The three includes share one name and layout and take slots
         // 1 to 3, and the header's id is added at slot 4.
         sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"transfer_drop_down_filed", "transfer_drop_down_filed", "transfer_drop_down_filed"}, new int[] {1, 2, 3}, new int[] {R.layout.transfer_drop_down_filed, R.layout.transfer_drop_down_filed, R.layout.transfer_drop_down_filed});
         sViewsWithIds.put(R.id.transfer_period_header, 4);
    }
}
