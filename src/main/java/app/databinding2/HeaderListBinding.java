/*
 * Concrete ButtonsAlertListFragmentBinding for a header with an exit button above a list. A
 * two-vertical-buttons layout is included as a nested ErrorButtonsBinding in slot 2. A 6-slot
 * array is built from the include table and the id map, the two ConstraintLayouts from slots 0 and
 * 1 go to the superclass with the other views, and invalidation, pending checks and execution each
 * also act on listBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;

public class HeaderListBinding extends ButtonsAlertListFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is passed with layout index 1 and binding slot 2. Slots 3 to 5 are added
        // below, leaving 0 and 1 for the two ConstraintLayouts.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, new String[] {"two_vertical_buttons_view"}, new int[] {2}, new int[] {R.layout.two_vertical_buttons_view});
        sViewsWithIds.put(R.id.headerTV, 3);
        sViewsWithIds.put(R.id.exitBtn, 4);
        sViewsWithIds.put(R.id.list, 5);
    }

    public HeaderListBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }
    private HeaderListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 accompanies the included binding, as it does in
        // ForgotUserStartBinding.
        super(component, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ErrorButtonsBinding) bindings[2]
            );
        // Both inherited layout fields have their plain tags cleared after mapping.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L sets bit 1, the same pattern ForgotUserStartBinding uses with its single include.
            mDirtyFlags = 2L;
        }
        // Passes the full invalidation on to the nested buttons binding.
        this.listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the nested binding makes this binding report pending too.
        if (this.listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the nested binding's pending work is executed. This class sets no view values of
        // its own.
        executeBindingsOn(listBinding);
    }
}
