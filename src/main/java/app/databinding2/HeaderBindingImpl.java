/*
 * Concrete HeaderBinding over a ConstraintLayout root with no bound expressions. mapBindings fills
 * six slots from the ids registered below, and the constructor casts them into HeaderBinding's
 * parameter order, tags the root with this binding and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share one flag, and each touches it under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class HeaderBindingImpl extends HeaderBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is xButton, which the parent stores as closeButton.
        sViewsWithIds.put(R.id.xButton, 1);
        sViewsWithIds.put(R.id.headerImage, 2);
        // title is keyed by com.ts.sdk.R while the rest use com.evnenix.R. Keys are compared only as
        // ints.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 3);
        sViewsWithIds.put(R.id.imageBack, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is headerImage, imageBack, subtitle, title, closeButton, which is slots
        // 2, 4, 5, 3, 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (FibiFontTextView) bindings[5]
            , (FibiFontTextView) bindings[3]
            , (ImageView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer had set all bits; this call narrows them to 0x1 and requests a
        // rebind.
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
            // This runs under the same lock as invalidateAll, so a concurrent invalidation is
            // either cleared here or survives as 0x1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
