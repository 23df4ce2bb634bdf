package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

// The binding the mapper builds for new_deposits_terms_view_layout. Its views are the ones tagged "binding_1" to
// "binding_22" in that layout, in the order of the base constructor.
public class NewDepositsTermsViewLayoutBinding extends StockDetailsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public NewDepositsTermsViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private NewDepositsTermsViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FibiFontTextView) bindings[1], (FibiFontTextView) bindings[2], (ImageView) bindings[3], (FibiFontTextView) bindings[4], (FibiFontTextView) bindings[5], (FibiFontTextView) bindings[6], (FibiFontTextView) bindings[7], (FibiFontTextView) bindings[8], (FibiFontTextView) bindings[9], (FibiFontTextView) bindings[10], (FibiFontTextView) bindings[11], (FibiFontTextView) bindings[12], (FibiFontTextView) bindings[13], (FibiFontTextView) bindings[14], (FibiFontTextView) bindings[15], (FibiFontTextView) bindings[16], (FibiFontTextView) bindings[17], (FibiFontTextView) bindings[18], (FibiFontTextView) bindings[19], (LinearLayout) bindings[20], (FibiFontTextView) bindings[21], (LinearLayout) bindings[22]);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
