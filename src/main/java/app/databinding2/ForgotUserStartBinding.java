/*
 * Concrete ForgotUserBinding for the forgot-user start screen, which includes a technical-support
 * call button layout as a nested LinearContainerBinding in slot 1. An 8-slot array is built from
 * the include table and the id map, the typed views and the nested binding go to the superclass,
 * and the root LinearLayout is kept here. Invalidation, pending checks and execution each also act
 * on formBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;

import com.evnenix.R;

public class ForgotUserStartBinding extends ForgotUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // setBindingArrays receives the include table, layout index 0, the include name, its
        // binding slot 1 and its layout resource. It returns the id map that the lines below
        // extend with slots 2 to 7.
        sViewsWithIds = ViewUtils.setBindingArrays(sIncludes, 0, new String[] {"technical_support_call_button"}, new int[] {1}, new int[] {R.layout.technical_support_call_button});
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(com.ts.sdk.R.id.title, 4);
        sViewsWithIds.put(R.id.continueAndCancelBtn, 5);
        sViewsWithIds.put(R.id.showUserCodeBtn, 6);
        sViewsWithIds.put(R.id.backToStartBtn, 7);
    }
    // views
    public final LinearLayout rootLayout;

    public ForgotUserStartBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }
    private ForgotUserStartBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The local field count is 1 here, while the classes in this package without an include
        // pass 0.
        super(component, root, 1
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (LinearContainerBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[6]
            , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
            , (com.evnenix.ui.views.new_forgot_user.ForgotUserTitleView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2L sets bit 1 and leaves bit 0 clear. The value is nonzero, so hasPendingBindings
            // reports true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        // The nested binding is invalidated as well, so a full refresh of this binding also marks
        // the included layout dirty.
        this.formBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending for this one, even when this
        // object's own flags are 0.
        if (this.formBinding.hasPendingBindings()) {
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
        // The nested layout's pending bindings are run after this object's flags are cleared. This
        // class sets no view values of its own.
        executeBindingsOn(formBinding);
    }

}
