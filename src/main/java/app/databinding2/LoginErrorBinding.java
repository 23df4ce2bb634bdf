/*
 * Binds the login error layout: an error view, an ok button, forgot password and forgot user
 * texts, and a separator line. The static map assigns these views slots 1 to 5 of a six-slot
 * array. The public constructor maps the layout once, and the private one passes the views to the
 * base binding in its argument order while keeping the root constraint layout. A dirty flag under
 * the object lock tracks pending work: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class LoginErrorBinding extends ActionRowBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.errorView, 1);
        viewsWithIds.put(R.id.okButton, 2);
        viewsWithIds.put(R.id.forgotPasswordButton, 3);
        viewsWithIds.put(R.id.lineSeperator, 4);
        viewsWithIds.put(R.id.forgotUserButton, 5);
    }

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public LoginErrorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    // The layout's views are mapped once and then handed to the base binding.
    private LoginErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is error view, forgot password, forgot user, separator, ok button, which
        // maps to slots 1, 3, 5, 4 and 2.
        super(bindingComponent, root, 0
                ,(View) bindings[1]
                ,(FibiFontTextView) bindings[3]
                ,(FibiFontTextView) bindings[5]
                ,(View) bindings[4]
                ,(FibiFontButton) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
}
