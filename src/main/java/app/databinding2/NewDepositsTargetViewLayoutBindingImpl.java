/*
 * Concrete data binding for a deposits-target layout that holds an image and a title. mapBindings
 * fills a 3-slot array with the root at 0, the image at 1 and the title at 2. The private
 * constructor passes slots 1 and 2 to NewDepositsTargetViewLayoutBinding and keeps the root as
 * mboundView0. It then stores itself on the root and marks a rebind pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class NewDepositsTargetViewLayoutBindingImpl extends NewDepositsTargetViewLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        // The title ID comes from a different R class than the app's own.
        sViewsWithIds.put(com.ts.sdk.R.id.title, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public NewDepositsTargetViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    // Receives the views mapped from the layout, with the root at index 0.
    private NewDepositsTargetViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (FibiFontTextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding object goes under the dataBinding key next.
        this.mboundView0.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole value, including the all-ones initial one. Bit 0 alone keeps
            // hasPendingBindings() true until executeBindings() runs.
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
        long dirtyFlags = 0;
        // Uses the same lock as invalidateAll(), so a flag set after this reset stays set for the
        // next call.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
