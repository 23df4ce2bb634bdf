/*
 * Wires the forgot-user fragment layout, eleven id-tagged views plus one included layout, into a
 * data binding. The static block sizes the include table to 12 slots and records the included
 * technical support button layout at slot 1, and the private constructor casts that slot to
 * LinearContainerBinding for the base class. Every call on this binding is passed on to the
 * included one: invalidateAll invalidates it too, executeBindings runs its pending work, and
 * hasPendingBindings also asks it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.new_forgot_user.ForgotUserFieldEditTextView;
import com.evnenix.ui.views.new_forgot_user.ForgotUserTitleView;

public class ForgotUserFragmentBinding extends ForgotUserBindingBase  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        // 12 matches the binding array size: the root in slot 0, the include in slot 1 and the ids
        // in slots 2 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Arguments follow the shape of setIncludes in FundProfileBinding: parent slot 0, the
        // include's tag name, its binding slot 1 and its layout; the returned array then takes the
        // plain view ids.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"technical_support_call_button"}, new int[] {1}, new int[] {R.layout.technical_support_call_button});
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.detailsLayout, 4);
        sViewsWithIds.put(R.id.idOrPassport, 5);
        sViewsWithIds.put(R.id.branchNumber, 6);
        sViewsWithIds.put(R.id.accountNumber, 7);
        sViewsWithIds.put(R.id.continueAndCancelBtn, 8);
        sViewsWithIds.put(R.id.errorBtn, 9);
        sViewsWithIds.put(R.id.continueBtn, 10);
        sViewsWithIds.put(R.id.cancelBtn, 11);
    }
    // Initializes a new instance of the data-binding component for initializing all the UI components and binding the data
    public ForgotUserFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views and included bindings mapped once from the layout
    private ForgotUserFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Local field count is 1 here because the included binding is watched as a field; the
        // casts must match the layout's view types.
        super(bindingComponent, rootView, 1, (ForgotUserFieldEditTextView) bindings[7], (ForgotUserFieldEditTextView) bindings[6], (FibiFontTextView) bindings[11], (LinearLayout) bindings[8], (FibiFontButton) bindings[10], (LinearLayout) bindings[4], (FibiErrorView) bindings[9], (LinearContainerBinding) bindings[1], (ForgotUserFieldEditTextView) bindings[5], (LinearLayout) bindings[3], (ForgotUserTitleView) bindings[2]);
        // initializing view fields
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        executeBindingsOn(this.detailsInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (this.detailsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the bit just past bit 0, which the single local field would use, so it marks
            // invalidate-all on its own.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include before requesting a rebind, so the next pass finds both dirty.
        detailsInclude.invalidateAll();
        requestRebind();
    }
}
