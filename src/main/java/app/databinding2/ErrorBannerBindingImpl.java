/*
 * Binds an error-banner layout whose ConstraintLayout root is held here as mboundView0. Three
 * inner views are mapped to slots 1 to 3: a nested layout and two image views. The constructor
 * pair fills a four-slot array and passes those three views to the superclass in slot order. It
 * then clears the root's layout tag, attaches this binding to the root and calls invalidateAll.
 * The dirty bit in mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings
 * under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class ErrorBannerBindingImpl extends FibipayErrorCardBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blueLayout, 1);
        sViewsWithIds.put(R.id.errorBackground, 2);
        // errorImage in slot 3 is the third superclass argument, after blueLayout in slot 1 and
        // errorBackground in slot 2.
        sViewsWithIds.put(R.id.errorImage, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // every flag is set until the first executeBindings()
    public long mDirtyFlags = -1L;

    public ErrorBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit and then asks for a rebind outside the lock.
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
        // no bound variables: consuming the dirty flags is all there is to do
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Resets the flag so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0x0L;
        }
    }
}
