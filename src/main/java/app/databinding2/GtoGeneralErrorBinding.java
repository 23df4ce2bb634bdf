/*
 * Concrete binding for a general error layout, mapped into six slots and handed to
 * ButtonsBaseBinding. The slots hold a LinearLayout root, a close ImageButton, a title, a message,
 * a button hint and an action button. There are no local fields or includes, so invalidateAll sets
 * a single bit and schedules a rebind, hasPendingBindings reports that bit, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evnenix.R;

public class GtoGeneralErrorBinding extends ButtonsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow the ids in the order listed here; the constructor passes them on as
        // 5, 4, 1, 3, 2.
        sViewsWithIds.put(R.id.gtoGeneralErrorCloseButton, 1);
        sViewsWithIds.put(R.id.gtoGeneralErrorTitle, 2);
        sViewsWithIds.put(R.id.gtoGeneralErrorMessage, 3);
        sViewsWithIds.put(R.id.gtoGeneralErrorButtonHint, 4);
        sViewsWithIds.put(R.id.gtoGeneralErrorButton, 5);
    }

    /**
     * Starts with all bits set. Its initializer runs right after super() returns, before the
     * constructor body narrows it to 0x1L.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout mRoot;

    public GtoGeneralErrorBinding(DataBindingComponent bindingComponent, View root) {
        // 6 covers the root at slot 0 plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GtoGeneralErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnenix.ui.views.fonts.FibiFontButton) bindings[5]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[4]
                , (android.widget.ImageButton) bindings[1]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[3]
                , (com.evnenix.ui.views.fonts.FibiFontTextView) bindings[2]
        );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag once its reference is held.
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks a full rebind as pending, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Taken and reset under the lock, so a concurrent invalidateAll sets a fresh bit rather
        // than being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
