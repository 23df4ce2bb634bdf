/*
 * Binds a screen with a header. mapBindings fills three slots: the root LinearLayout at slot 0,
 * the FibiHeader at slot 1 and the current-screen RelativeLayout at slot 2, and the private
 * constructor passes them to HeaderBaseBinding. invalidateAll sets the dirty flag and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;

public class HeaderScreenBinding extends HeaderBaseBinding  {

    public long mDirtyFlags = -1L;

    public HeaderScreenBinding(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[2], (com.evnenix.ui.views.fibi_header.FibiHeader) bindings[1], (android.widget.LinearLayout) bindings[0]);
        // Clears the tag on contentLayout, a field set by HeaderBaseBinding, once the views have
        // been mapped.
        this.contentLayout.setTag(null);
        // Storing this binding under the dataBinding tag id lets the library look it up later from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fibiHeader, 1);
        sViewsWithIds.put(R.id.currentScreenLayout, 2);
    }

}
