/*
 * Binds a single-text content item: a LinearLayout root with one text view at slot 1, which is
 * passed to the base class as its only view. The constructor captures the views, tags the root
 * with this binding and marks it dirty. executeBindings has no values to set and only clears the
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class ContentItemBinding extends TextOnlyBase  {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ContentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2 holds the root at 0 and the content text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (FibiFontTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the pending flag and requests a rebind, so a new binding reports pending bindings
        // until its first executeBindings.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
