/*
 * Binds a fund text row: a title and a text view go to GtoFundProfileDataItemViewBinding, and the
 * root linear layout is kept as rootLayout. The constructor maps three slots, clears the root's
 * tag, stores the binding on the root and invalidates. mDirtyFlags, guarded by the instance lock,
 * tracks whether executeBindings still has to run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class FundTextBinding extends GtoFundProfileDataItemViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fundTitle, 1);
        sViewsWithIds.put(R.id.fundText, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public FundTextBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: root 0, title 1, text 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FundTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view (slot 2) comes before the title (slot 1) in the superclass order.
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[2], (FibiFontTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
