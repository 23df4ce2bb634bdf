/*
 * Concrete binding for the second flex-deposit step that maps the inflated tree into twelve slots.
 * It hands the step progress, titles, divider, other-amount view, error view, continue button and
 * the included amount-options binding to NewDepositsBaseBinding, and keeps the two outer
 * LinearLayouts itself. Its one dirty-flag word is guarded by the instance lock and paired with
 * the included binding. invalidateAll marks both, executeBindings clears its own flags and then
 * executes the child, and hasPendingBindings is true while either is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;
import com.evnenix.R;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsDeposingAmountView;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsStepProgressView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NewDepositsFlexDepositingStep2LayoutBinding extends NewDepositsBaseBinding {

    // includes
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 depositLayout, 1 headerLayout, 2 the included options binding, and 3 to
        // 11 the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] layouts = new String[]{"new_deposits_amounts_options_layout"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.new_deposits_amounts_options_layout};
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 1, layouts, indexes, layoutIds);
        sViewsWithIds.put(R.id.depositingStep, 3);
        sViewsWithIds.put(R.id.depositTitle, 4);
        sViewsWithIds.put(R.id.depositSubTitle, 5);
        sViewsWithIds.put(R.id.dividerLayout, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.otherAmountTitle, 8);
        sViewsWithIds.put(R.id.otherAmountView, 9);
        sViewsWithIds.put(R.id.depositErrorView, 10);
        sViewsWithIds.put(R.id.depositingContinueBtn, 11);
    }

    /**
     * Starts at -1 so the binding is pending until its first execution.
     */
    @SuppressWarnings("UnusedDeclaration")
    public long dirtyFlags = -1;

    // Views
    public final LinearLayout depositLayout;
    public final LinearLayout headerLayout;

    public NewDepositsFlexDepositingStep2LayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 must stay above the highest slot index (11).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewDepositsFlexDepositingStep2LayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included ThreeOptionBinding comes from slot 2, the index given for the include
        // above; the other arguments follow the parent's parameter order.
        super(bindingComponent, root, 1, (ThreeOptionBinding) bindings[2], (FibiErrorView) bindings[10],
                (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[4], (FibiFontButton) bindings[11],
                (FibiNewDepositsStepProgressView) bindings[3], (FibiFontTextView) bindings[7],
                (ConstraintLayout) bindings[6], (FibiFontTextView) bindings[8],
                (FibiNewDepositsDeposingAmountView) bindings[9]);
        depositLayout = (LinearLayout) bindings[0];
        depositLayout.setTag(null);
        // Slot 1, like slot 0, is cleared of the tag mapBindings used to find it.
        headerLayout = (LinearLayout) bindings[1];
        headerLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        {
            synchronized (this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
        }
        // The included binding can be dirty while this one is not, so it is checked as well.
        if(includedLayout.hasPendingBindings()) {
        return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 pairs with the local field count of 1 given to the parent; bindings in this
            // package that pass 0 use 1.
            dirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

}
