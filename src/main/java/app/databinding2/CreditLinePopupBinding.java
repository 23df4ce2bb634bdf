/*
 * Binding for a popup built from three LinearLayouts, four included copies of
 * credit_line_popup_pattern (each typed as a TitleValueBaseBinding) and a remark text view.
 * INCLUDES marks slot 1 as holding includes in slots 3 and 4. VIEW_IDS comes from
 * ViewUtils.setBindingArrays, called with slot 2 and include slots 5 and 6, and then gets the
 * remark at slot 7. mapBindings fills an eight-slot array from both tables. The flag methods
 * forward to all four child bindings, so the popup and its includes invalidate, report pending
 * work and rebind together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CreditLinePopupBinding extends TripleItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[] {"credit_line_popup_pattern", "credit_line_popup_pattern"}, new int[] {3, 4},
                new int[] {R.layout.credit_line_popup_pattern, R.layout.credit_line_popup_pattern});
        VIEW_IDS = ViewUtils.setBindingArrays(INCLUDES, 2, new String[] {"credit_line_popup_pattern", "credit_line_popup_pattern"}, new int[] {5, 6}, new int[] {R.layout.credit_line_popup_pattern, R.layout.credit_line_popup_pattern});
        VIEW_IDS.put(R.id.primeRemark, 7);
    }
    public final LinearLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;

    public CreditLinePopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private CreditLinePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count given to ViewDataBinding. The casts follow the parent's
        // parameter order, not slot order (3, 6, 5, the remark at 7, then 4), so reordering them
        // changes which include lands in which parent field.
        super(bindingComponent, root, 4
                , (TitleValueBaseBinding) bindings[3], (TitleValueBaseBinding) bindings[6]
                , (TitleValueBaseBinding) bindings[5], (FibiFontTextView) bindings[7]
                , (TitleValueBaseBinding) bindings[4]);
        this.layout1 = (LinearLayout) bindings[0];
        this.layout1.setTag(null);
        this.layout2 = (LinearLayout) bindings[1];
        this.layout2.setTag(null);
        this.layout3 = (LinearLayout) bindings[2];
        this.layout3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10L is bit 4, one above bits 0 to 3 for the four local fields counted in the
            // constructor. Any nonzero value still means pending.
            mDirtyFlags = 0x10L;
        }
        // Each child is invalidated before requestRebind, so the scheduled pass finds the includes
        // dirty as well.
        this.firstItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the popup. The checks return at the
        // first child that reports true.
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running each child's bindings here means one rebind of the popup also refreshes all four
        // includes.
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
