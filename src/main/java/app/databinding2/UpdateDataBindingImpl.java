/*
 * Binds a contact update layout, with phone, email and update-data texts in slots 1 to 3 and a
 * LinearLayout root in slot 0. The constructor passes the three texts to TextTripleBindingBase in
 * email, phone, update order and keeps the root itself. A single dirty flag, set by invalidateAll
 * and cleared by executeBindings, answers hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class UpdateDataBindingImpl extends TextTripleBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each number is the bindings[] index cast in the private constructor; slot 0 stays the
        // root.
        sViewsWithIds.put(R.id.phone_tv, 1);
        sViewsWithIds.put(R.id.email_tv, 2);
        sViewsWithIds.put(R.id.update_data_tv, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending from construction until its first pass.
     */
    public long mDirtyFlags = -1L;

    public UpdateDataBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );

    }

    private UpdateDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The base takes the email text first, then phone, then update, which is not slot order.
        super(
                bindingComponent
                , root
                , 0
                , (FibiFontTextView) bindings[2]
                , (FibiFontTextView) bindings[1]
                , (FibiFontTextView) bindings[3]
        );

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, the flag is 0 after a pass and 1 here, so hasPendingBindings returns
            // true until requestRebind's pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
