/*
 * Binds a deposit card that has a ConstraintLayout root and no bound expressions. mapBindings
 * fills seven slots: the root at 0 and, at 1 to 6, an icon, a name, a content text, a
 * RecyclerView, a separator view and a button. The private constructor casts each slot to the
 * parent's parameter type and order, tags the root with this binding and starts with one dirty bit
 * set. The flag is read and written only inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class DepositBindingImpl extends NewDepositsAllDepositsSelectedDepositDataLayoutBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.depositIcon, 1);
        sViewsWithIds.put(R.id.depositName, 2);
        sViewsWithIds.put(R.id.depositContent, 3);
        sViewsWithIds.put(R.id.depositDataRV, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.toDepositBtn, 6);
    }
    // views
    public final ConstraintLayout mboundView0;

    public DepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is slots 3, 4, 1, 2, 5, 6, so the content text and list come before the
        // icon and name.
        super(bindingComponent, root, 0
            , (FibiFontTextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[1]
            , (FibiFontTextView) bindings[2]
            , (View) bindings[5]
            , (FibiFontButton) bindings[6]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the root layout's own view tag to null; the binding itself is stored under a
        // separate key on the next line.
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // no bound expressions; only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
