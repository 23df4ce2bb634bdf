/*
 * Binds a row with an icon, a title and a content text. The id map places those views in slots 1
 * to 3 of a four-slot array that mapBindings fills. The private constructor passes them, with the
 * LinearLayout root in slot 0, to SimpleLinearBindingBase. A single dirty flag drives the pending
 * checks, and since no expressions are bound, a rebind only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public class IconTitleContentBindingImpl extends SimpleLinearBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnenix.R.id.icon, 1);
        // The title id comes from a different R class than its neighbours; mapBindings matches on
        // the id value, so the layout must use this same id.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
        sViewsWithIds.put(com.evnenix.R.id.content, 3);
    }

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public IconTitleContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {

        this(
                bindingComponent
                , root
                , mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );

    }

    private IconTitleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the base constructor's order, not slot order: the content text from
        // slot 3 goes first and the root from slot 0 goes third.
        super(
                bindingComponent
                , root
                , 0
                , (FibiFontTextView) bindings[3]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (FibiFontTextView) bindings[2]
        );

        // rootLayout comes from the base constructor; its mapping tag is cleared once the views
        // are found.
        rootLayout.setTag(null);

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
            // true until the scheduled pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
